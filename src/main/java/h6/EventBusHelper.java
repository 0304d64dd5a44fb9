/*
 * A process-wide singleton records the activity that last entered full screen and keeps that
 * activity's window on with FLAG_KEEP_SCREEN_ON until it exits. Both calls first unwrap the
 * context to its activity. A context with no activity behind it changes nothing. register and
 * unregister only forward, and isFullScreen reports whether a recorded activity has not yet
 * exited.
 */
package h6;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

/**
 * Follows a video player entering and leaving full screen for its activity: while full screen
 * the screen is kept on.
 */
public final class EventBusHelper {

    private static final EventBusHelper INSTANCE = new EventBusHelper();

    /**
     * Exiting a different activity clears that activity's flag but leaves this one recorded.
     */
    private Activity fullScreenActivity;

    private EventBusHelper() {
    }

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void onEnterFullScreen(Context context) {
        Activity a = activityOf(context);
        if (a != null) {
            a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            fullScreenActivity = a;
        }
    }

    public synchronized void onExitFullScreen(Context context) {
        Activity a = activityOf(context);
        if (a != null) {
            a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (a == fullScreenActivity) {
                fullScreenActivity = null;
            }
        }
    }

    /** Same as {@link #onEnterFullScreen}. */
    public void register(Context context) {
        onEnterFullScreen(context);
    }

    /** Same as {@link #onExitFullScreen}. */
    public void unregister(Context context) {
        onExitFullScreen(context);
    }

    public synchronized boolean isFullScreen() {
        return fullScreenActivity != null;
    }

    static Activity activityOf(Context context) {
        Context c = context;
        // Follows the base-context chain, so a theme wrapper around an activity yields the
        // activity. A chain that reaches a non-wrapper context gives null.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
