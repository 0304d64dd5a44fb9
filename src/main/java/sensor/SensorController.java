package sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.valnetra.sports.baselib.utils.ResourceUtils;

/**
 * Runs the app's motion detector: an accelerometer listener that keeps the latest reading.
 * {@link #start()} starts it (once), {@link #getDetector()} gives it so that it can be stopped.
 */
public final class SensorController {

    private static final SensorController INSTANCE = new SensorController();

    private Detector detector;

    private SensorController() {
    }

    public static SensorController getInstance() {
        return INSTANCE;
    }

    /** The running detector, or null before {@link #start()} or on a device without accelerometer. */
    public synchronized Detector getDetector() {
        return detector;
    }

    public synchronized void start() {
        if (detector != null) {
            detector.start();
            return;
        }
        SensorManager manager = (SensorManager) ResourceUtils.getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            detector = new Detector(manager, sensor);
            detector.start();
        }
    }

    /** Listens to the accelerometer while started. */
    public static final class Detector implements SensorEventListener {

        private final SensorManager manager;
        private final Sensor sensor;
        private boolean running;
        private final float[] last = new float[3];

        Detector(SensorManager manager, Sensor sensor) {
            this.manager = manager;
            this.sensor = sensor;
        }

        synchronized void start() {
            if (!running) {
                running = manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }

        public synchronized void stop() {
            if (running) {
                manager.unregisterListener(this);
                running = false;
            }
        }

        @Override
        public synchronized void onSensorChanged(SensorEvent event) {
            System.arraycopy(event.values, 0, last, 0, Math.min(3, event.values.length));
        }

        @Override
        public void onAccuracyChanged(Sensor s, int accuracy) {
        }
    }
}
