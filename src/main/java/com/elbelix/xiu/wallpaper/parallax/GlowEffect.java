package com.elbelix.xiu.wallpaper.parallax;

import android.content.Context;

/**
 * A few large, faint, slowly drifting lights drawn over the rain layers.
 */
public class GlowEffect extends WeatherEffect {

    public GlowEffect(Context context, long seed, int layer, WeatherState state) {
        super(context, seed, layer, state);
    }

    @Override
    protected int initialCount() {
        return 6;
    }

    public void draw(float[] mvpMatrix) {
        draw(mvpMatrix, 0.5f);
    }

    @Override
    protected float pointSize() {
        return super.pointSize() * 20f;
    }

    @Override
    protected float[] color() {
        return new float[]{1f, 1f, 1f, 0.12f};
    }
}
