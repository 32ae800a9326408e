/*
 * Turns the compass view to the device's heading. Listening starts in onResume and stops in
 * onPause. onSensorChanged builds a rotation matrix, either straight from the rotation vector or,
 * in the fallback, from the latest accelerometer and magnetometer readings kept in gravity and
 * geomagnetic. It then takes the azimuth from that matrix.
 */
package com.ralverel.assistant.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityCompassBinding;

/**
 * 指南针: turns CompassView to the heading from the rotation-vector sensor, or from the accelerometer
 * and magnetometer where there is none; listens only while the screen is in front.
 */
public class CompassActivity extends BaseActivity<ActivityCompassBinding> implements SensorEventListener {
    private SensorManager sensorManager;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Each flag is set by the first reading of its sensor and stays set across pause and resume,
     * so a stored older reading can be paired with a new one.
     */
    private boolean hasGravity;
    private boolean hasGeomagnetic;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor rotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotation != null) {
            sensorManager.registerListener(this, rotation, SensorManager.SENSOR_DELAY_UI);
            return;
        }
        // Fallback: registers whichever of the two sensors exists; with only one of them, no
        // heading is ever shown.
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD}) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters every sensor this listener holds, whichever path registered them.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] matrix = new float[9];
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(matrix, event.values);
        } else {
            boolean accel = event.sensor.getType() == Sensor.TYPE_ACCELEROMETER;
            // accel picks the target array, so each reading only replaces the last reading of its
            // own sensor.
            System.arraycopy(event.values, 0, accel ? gravity : geomagnetic, 0, 3);
            hasGravity |= accel;
            hasGeomagnetic |= !accel;
            // No heading is shown until both sensors have reported and getRotationMatrix reports
            // success for the pair.
            if (!hasGravity || !hasGeomagnetic || !SensorManager.getRotationMatrix(matrix, null, gravity, geomagnetic)) {
                return;
            }
        }
        float[] orientation = SensorManager.getOrientation(matrix, new float[3]);
        // The azimuth is in radians from -π to π; adding 360 and taking the remainder maps it to
        // 0–360, e.g. -90 becomes 270 and 170 stays 170.
        float degrees = (float) Math.toDegrees(orientation[0]);
        binding.compass.setDirectionAngle((degrees + 360) % 360);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
