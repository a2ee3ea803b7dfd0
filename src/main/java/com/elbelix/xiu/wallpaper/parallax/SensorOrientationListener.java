/*
 * Base for sensor listeners that keep a rotation matrix and a quaternion guarded by one lock.
 * Subclasses add sensors to the list and write the shared state from onSensorChanged, and readers
 * copy it out under the same lock. startListening and stopListening register and remove this
 * listener for each listed sensor.
 */
package com.elbelix.xiu.wallpaper.parallax;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

public abstract class SensorOrientationListener implements SensorEventListener {
    /**
     * Filled by subclass constructors; startListening registers only what is here.
     */
    protected List<Sensor> sensors = new ArrayList<>();
    private boolean fastSampling;
    protected final RotationMatrix rotationMatrix;
    protected SensorManager sensorManager;
    protected final Quaternion quaternion;
    /**
     * Shared by sensor callbacks and readers, so angles and quaternion are copied as a consistent
     * pair.
     */
    protected final Object lock;

    public SensorOrientationListener(SensorManager sensorManager, boolean fastSampling) {
        Object monitor = new Object();
        this.lock = monitor;
        this.sensorManager = sensorManager;
        this.fastSampling = fastSampling;
        this.rotationMatrix = new RotationMatrix();
        this.quaternion = new Quaternion();
    }

    /**
     * values needs at least three slots, because getOrientation writes azimuth, pitch and roll in
     * radians.
     */
    public void getOrientation(float[] values) {
        synchronized (this.lock) {
            SensorManager.getOrientation(this.rotationMatrix.values, values);
        }
    }

    /**
     * Copies the current orientation angles and quaternion into data.
     */
    public void update(OrientationData data) {
        synchronized (this.lock) {
            SensorManager.getOrientation(this.rotationMatrix.values, data.angles);
            data.quaternion.set(this.quaternion);
        }
    }

    public void copyQuaternion(Quaternion copy) {
        synchronized (this.lock) {
            copy.set(this.quaternion);
        }
    }

    @Override // android.hardware.SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void startListening() {
        for (Sensor sensor : this.sensors) {
            // 0 = SENSOR_DELAY_FASTEST, 1 = SENSOR_DELAY_GAME
            this.sensorManager.registerListener(this, sensor, !this.fastSampling ? 1 : 0);
        }
    }

    public void stopListening() {
        for (Sensor sensor : this.sensors) {
            this.sensorManager.unregisterListener(this, sensor);
        }
    }
}
