package battery;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import java.lang.ref.WeakReference;

/**
 * Battery optimisation ("battery white list") state: whether the system exempts the app from
 * battery optimisation, and the one-time set-up done once it does.
 */
public final class EventBusHelper {

    private static final EventBusHelper INSTANCE = new EventBusHelper();

    private boolean batteryWhiteInit;
    private WeakReference<Activity> host = new WeakReference<>(null);

    private EventBusHelper() {
    }

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    /** Whether the system exempts the app from battery optimisation. */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public synchronized boolean isBatteryWhiteInit() {
        return batteryWhiteInit;
    }

    /** Marks the white-list set-up as done. */
    public synchronized void init(Context context) {
        batteryWhiteInit = true;
    }

    /** Remembers the activity that did the set-up. */
    public synchronized void register(Activity activity) {
        host = new WeakReference<>(activity);
    }
}
