package registry;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the running instance of chosen activities by their class, so other code can reach the
 * live screen (for example the main screen).
 */
public final class ActivityRegistry {

    private static final ActivityRegistry INSTANCE = new ActivityRegistry();

    private final Map<Class<?>, WeakReference<Activity>> activities = new HashMap<>();

    private ActivityRegistry() {
    }

    public static ActivityRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Activity activity, Class<? extends Activity> type) {
        activities.put(type, new WeakReference<>(activity));
    }

    /** The registered, still running activity of the class, or null. */
    public synchronized Activity get(Class<? extends Activity> type) {
        WeakReference<Activity> ref = activities.get(type);
        Activity a = ref == null ? null : ref.get();
        return a == null || a.isFinishing() ? null : a;
    }
}
