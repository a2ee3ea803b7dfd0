package com.elbelix.xiu.wallpaper.parallax;

/**
 * Rotation quaternion (x, y, z, w), starting as the identity.
 */
public class Quaternion {
    private float x;
    private float y;
    private float z;
    private float w = 1.0f;

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setZ(float z) {
        this.z = z;
    }

    public void setW(float w) {
        this.w = w;
    }

    public float getW() {
        return this.w;
    }

    public void set(Quaternion other) {
        this.x = other.x;
        this.y = other.y;
        this.z = other.z;
        this.w = other.w;
    }

    /**
     * Writes this × other into out. out may be other or this, because all four parts are
     * computed before any is stored.
     */
    public void multiply(Quaternion other, Quaternion out) {
        float nx = this.w * other.x + this.x * other.w + this.y * other.z - this.z * other.y;
        float ny = this.w * other.y + this.y * other.w + this.z * other.x - this.x * other.z;
        float nz = this.w * other.z + this.z * other.w + this.x * other.y - this.y * other.x;
        float nw = this.w * other.w - this.x * other.x - this.y * other.y - this.z * other.z;
        out.x = nx;
        out.y = ny;
        out.z = nz;
        out.w = nw;
    }

    /**
     * x, y, z, w: the rotation-vector layout SensorManager.getRotationMatrixFromVector reads.
     */
    public float[] toArray() {
        return new float[]{this.x, this.y, this.z, this.w};
    }
}
