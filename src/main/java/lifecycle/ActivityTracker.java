package lifecycle;

import android.app.Activity;

import com.jeremyliao.liveeventbus.LiveEventBus;

import appstate.AppStateEvent;

/**
 * Counts the started activities of the app to know whether it is in the foreground. When the app
 * comes to the front or goes to the back an {@link AppStateEvent} is posted on the bus key
 * {@value #KEY_APP_FRONT_OR_BACK}.
 */
public final class ActivityTracker {

    public static final String KEY_APP_FRONT_OR_BACK = "key_app_front_or_back";

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private int started;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void onActivityStart(Activity activity) {
        boolean cameToFront;
        synchronized (this) {
            started++;
            cameToFront = started == 1;
        }
        if (cameToFront) {
            LiveEventBus.get(KEY_APP_FRONT_OR_BACK, AppStateEvent.class).post(new AppStateEvent(true));
        }
    }

    public void onActivityStop(Activity activity) {
        boolean wentToBack;
        synchronized (this) {
            if (started > 0) {
                started--;
            }
            wentToBack = started == 0;
        }
        if (wentToBack) {
            LiveEventBus.get(KEY_APP_FRONT_OR_BACK, AppStateEvent.class).post(new AppStateEvent(false));
        }
    }

    public synchronized boolean isForeground() {
        return started > 0;
    }
}
