package com.elbelix.xiu.wallpaper.parallax;

/**
 * Snapshot of a SensorOrientationListener's state, taken once per frame.
 */
public class OrientationData {
    /** azimuth, pitch, roll in radians */
    public final float[] angles = new float[3];
    public final Quaternion quaternion = new Quaternion();
}
