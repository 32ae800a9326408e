/*
 * Checks how CompassActivity turns sensor readings into the dial's directionAngle. open adds the
 * requested sensor types to the shadow SensorManager before the app starts, then launches the
 * compass through ToolLauncher and sets up the started activity. send builds a SensorEvent for the
 * default sensor of a type and delivers it to the registered listeners. One case feeds a rotation
 * vector and checks that pausing unregisters the activity. The other feeds magnetometer and
 * accelerometer readings and checks that no heading appears until both have reported.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.ralverel.assistant.activity.CompassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import app.tools.ToolLauncher;

@RunWith(RobolectricTestRunner.class)
public class CompassTest extends AppTestSupport {

    /**
     * The event is built for getDefaultSensor(type), so a sensor of that type must already have
     * been added by open.
     */
    private static void send(SensorManager sm, int type, float... values) {
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sm.getDefaultSensor(type), values).build());
    }

    private static ActivityController<CompassActivity> open(int... sensorTypes) {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        for (int type : sensorTypes) {
            shadowOf(sm).addSensor(ShadowSensor.newInstance(type));
        }
        MainActivity main = startApp();
        ToolLauncher.open(main, "指南针", null);
        return Robolectric.buildActivity(CompassActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    @Test
    public void rotationVectorTurnsTheDialAndPauseStopsListening() {
        ActivityController<CompassActivity> controller = open(Sensor.TYPE_ROTATION_VECTOR);
        SensorManager sm = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        // Device turned 90 degrees clockwise about the vertical: its top points east.
        float h = (float) Math.sqrt(0.5);
        // h is about 0.7071, so the quaternion (x, y, z, w) = (0, 0, -0.7071, 0.7071) is a 90
        // degree turn about the z axis. The dial must read 90 within half a degree.
        send(sm, Sensor.TYPE_ROTATION_VECTOR, 0, 0, -h, h);
        assertEquals(90f, controller.get().getBinding().compass.directionAngle, 0.5f);
        controller.pause();
        // After pause, the activity must no longer be among the shadow manager's listeners.
        assertFalse(shadowOf(sm).hasListener(controller.get()));
    }

    @Test
    public void withoutRotationVectorTheHeadingNeedsBothGravityAndField() {
        ActivityController<CompassActivity> controller = open(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        SensorManager sm = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        // Lying flat with north to the device's right: it faces west.
        send(sm, Sensor.TYPE_MAGNETIC_FIELD, 20, 0, -40);
        // Only the field has arrived so far, so the angle must still be exactly its initial 0.
        assertEquals(0f, controller.get().getBinding().compass.directionAngle, 0f);
        send(sm, Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f);
        // Gravity lies along +z and the field's horizontal part along +x, so the heading must come
        // out at 270 within half a degree.
        assertEquals(270f, controller.get().getBinding().compass.directionAngle, 0.5f);
    }
}
