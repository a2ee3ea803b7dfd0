package com.elbelix.xiu.wallpaper.parallax;

/**
 * 4×4 rotation matrix in the layout SensorManager fills and reads; starts as the identity.
 */
public class RotationMatrix {
    public final float[] values = new float[]{
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f};
}
