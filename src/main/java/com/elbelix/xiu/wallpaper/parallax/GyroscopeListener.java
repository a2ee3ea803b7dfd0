/*
 * Integrates gyroscope readings into the orientation quaternion inherited from
 * SensorOrientationListener. Each event after the first turns the angular rate and the time since
 * the previous event into a small rotation step. The step is folded into the shared quaternion
 * under the lock, and the shared rotation matrix is rebuilt there too, because getOrientation and
 * update read it.
 */
package com.elbelix.xiu.wallpaper.parallax;

import android.hardware.SensorEvent;
import android.hardware.SensorManager;

public class GyroscopeListener extends SensorOrientationListener {
    private Quaternion currentRotation;
    /**
     * Magnitude of the last angular-rate vector, in rad/s.
     */
    private double angularSpeed;
    /**
     * Zero until the first event, which only records its timestamp.
     */
    private long lastTimestamp;
    private final Quaternion deltaRotation = new Quaternion();

    public GyroscopeListener(SensorManager sensorManager, boolean fastSampling) {
        super(sensorManager, fastSampling);
        this.angularSpeed = 0.0d;
        this.currentRotation = new Quaternion();
        // Sensor type 4 is Sensor.TYPE_GYROSCOPE; the constructor only adds it to the list, and
        // startListening registers it.
        this.sensors.add(sensorManager.getDefaultSensor(4));
    }

    @Override // android.hardware.SensorEventListener
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == 4) {
            long previousTimestamp = this.lastTimestamp;
            if (previousTimestamp != 0) {
                float elapsed = (float) (sensorEvent.timestamp - previousTimestamp);
                float[] values = sensorEvent.values;
                float axisX = values[0];
                float axisY = values[1];
                float axisZ = values[2];
                double magnitude = Math.sqrt((axisX * axisX) + (axisY * axisY) + (axisZ * axisZ));
                this.angularSpeed = magnitude;
                // normalize the rotation axis when the rotation is large enough
                if (magnitude > 0.10000000149011612d) {
                    // Below 0.1 rad/s the raw axis is kept, so the vector part of the step is
                    // scaled by the small rate instead of being unit length.
                    double x = axisX;
                    Double.isNaN(x);
                    axisX = (float) (x / magnitude);
                    double y = axisY;
                    Double.isNaN(y);
                    axisY = (float) (y / magnitude);
                    double z = axisZ;
                    Double.isNaN(z);
                    axisZ = (float) (z / magnitude);
                }
                double speed = this.angularSpeed;
                // nanoseconds to seconds
                double elapsedSeconds = elapsed * 1.0E-9f;
                Double.isNaN(elapsedSeconds);
                // Half the rotation angle over the step: at 2 rad/s and 20,000,000 ns apart,
                // elapsedSeconds is 0.02 and halfAngle is 0.02, giving sin ≈ 0.019999 and cos ≈
                // 0.9998.
                double halfAngle = speed * elapsedSeconds / 2.0d;
                double sin = Math.sin(halfAngle);
                double cos = Math.cos(halfAngle);
                double scaledX = axisX;
                Double.isNaN(scaledX);
                this.deltaRotation.setX((float) (scaledX * sin));
                double scaledY = axisY;
                Double.isNaN(scaledY);
                this.deltaRotation.setY((float) (scaledY * sin));
                double scaledZ = axisZ;
                Double.isNaN(scaledZ);
                this.deltaRotation.setZ((float) (scaledZ * sin));
                // W is stored negated; currentRotation flips it back before the matrix is built.
                this.deltaRotation.setW((float) (-cos));
                synchronized (this.lock) {
                    // The shared quaternion is passed as both arguments. The copy and the matrix
                    // rebuild happen under the same lock, so readers never see the quaternion and
                    // the matrix out of step.
                    this.deltaRotation.multiply(this.quaternion, this.quaternion);
                    this.currentRotation.set(this.quaternion);
                    this.currentRotation.setW(-this.currentRotation.getW());
                    synchronized (this.lock) {
                        SensorManager.getRotationMatrixFromVector(this.rotationMatrix.values, this.currentRotation.toArray());
                    }
                }
            }
            this.lastTimestamp = sensorEvent.timestamp;
        }
    }
}
