package app.settings;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

/**
 * Shake detector of the keyboard, all static. SimpleIME registers listener for the accelerometer
 * in onStartInputView; a shake asks the service to put back the pending word.
 */
public class SearchHelper {
    public static Context context;
    /** Null until the service has looked for an accelerometer. */
    public static Boolean hasAccelerometer;
    public static SensorManager sensorManager;
    public static SimpleIME ime;
    public static boolean listening;
    /**
     * One shared instance, so unregisterListener removes the same object that was registered.
     */
    public static SensorEventListener listener = new ShakeListener();

    /** Unregisters the listener if it is registered. */
    public static void stopListening() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener);
        }
        // Cleared even when there is no sensorManager.
        listening = false;
    }

    public static class ShakeListener implements SensorEventListener {
        /** Acceleration, in multiples of gravity, that counts as a shake. */
        public static final float SHAKE_THRESHOLD = 2.5f;
        public static final long SHAKE_INTERVAL_MS = 500;
        public long lastShake;

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Values are in multiples of g with gravity included: a phone lying still reads about
            // 1.0, and 24.5 m/s² gives 2.5.
            float x = event.values[0] / SensorManager.GRAVITY_EARTH;
            float y = event.values[1] / SensorManager.GRAVITY_EARTH;
            float z = event.values[2] / SensorManager.GRAVITY_EARTH;
            float force = (float) Math.sqrt(x * x + y * y + z * z);
            long now = System.currentTimeMillis();
            // lastShake starts at 0, so the first shake always passes the interval. Later shakes
            // need more than 500 ms between them.
            if (force > SHAKE_THRESHOLD && now - lastShake > SHAKE_INTERVAL_MS && ime != null) {
                lastShake = now;
                ime.replacePendingWord(force);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
