package com.elbelix.xiu.wallpaper.parallax;

import android.content.Context;

/**
 * Small warm sparks rising over a layer.
 */
public class SparkEffect extends WeatherEffect {

    public SparkEffect(Context context) {
        super(context, System.nanoTime(), 1, WeatherState.BUBBLES);
    }

    @Override
    protected int initialCount() {
        return 40;
    }

    @Override
    protected float pointSize() {
        return super.pointSize() / 3f;
    }

    @Override
    protected float[] color() {
        return new float[]{1f, 0.7f, 0.3f, 0.9f};
    }
}
