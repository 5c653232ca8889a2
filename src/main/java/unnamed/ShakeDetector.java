/*
 * start() registers for accelerometer readings at UI rate and does nothing on a device without
 * one; stop() unregisters. The view's shaking flag is shared with ShakeTask, which clears it after
 * a failed request.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.ralrotra.client3313167.view.CShakeView;

/**
 * Listens to the accelerometer; a pull of more than twice gravity is a shake, which asks the
 * server for a pick unless one is on its way.
 */
public final class ShakeDetector implements SensorEventListener {
    private CShakeView shakeView;
    private SensorManager sensors;

    public ShakeDetector(CShakeView shakeView) {
        this.shakeView = shakeView;
        sensors = (SensorManager) shakeView.getContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensors.unregisterListener(this);
    }

    public final void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float limit = 2 * SensorManager.GRAVITY_EARTH;
        // Squared values are compared so no square root is needed. For example, readings 15, 10
        // and 5 give 350, which is below 19.61² ≈ 384.7, so that is no shake.
        if (x * x + y * y + z * z > limit * limit && !CShakeView.isShaking(shakeView)) {
            // The flag is set before the thread starts, so readings that arrive meanwhile do not
            // start a second request.
            CShakeView.setShaking(shakeView, true);
            new Thread(new ShakeTask(shakeView)).start();
        }
    }

    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
