package com.elbelix.xiu.wallpaper.parallax;

import android.content.Context;

/**
 * A denser, finer veil of the given particles over the whole picture (used for dust).
 */
public class ParticleOverlay extends WeatherEffect {

    public ParticleOverlay(Context context, long seed, int layer, WeatherState state) {
        super(context, seed, layer, state);
    }

    @Override
    protected int initialCount() {
        return super.initialCount() * 3;
    }

    @Override
    protected float pointSize() {
        return super.pointSize() / 2f;
    }
}
