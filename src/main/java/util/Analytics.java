package util;

import android.content.Context;
import android.util.Log;

import router.ARouterHelper;

/**
 * Usage statistics of named events. The statistics SDK of the original app is not part of this
 * build, so events are written to the log. {@link #goLogin} records the event and opens the
 * sign-in page.
 */
public final class Analytics {

    private static final String TAG = "Analytics";

    /** Account events. */
    public enum Event {
        LOGIN, LOGOUT
    }

    /** Page and button events. */
    public enum TrackEvent {
        MATERIAL_TIP_CLICK, MATERIAL_MORE, UNREGISTER, GO_LOGIN
    }

    private Analytics() {
    }

    public static void track(Event event) {
        Log.d(TAG, "event " + event);
    }

    public static void track(TrackEvent event) {
        Log.d(TAG, "event " + event);
    }

    public static void onEvent(TrackEvent event) {
        track(event);
    }

    public static void report(TrackEvent event) {
        track(event);
    }

    /** Records the sign-in prompt and opens the sign-in page. */
    public static void goLogin(Context context) {
        track(TrackEvent.GO_LOGIN);
        if (context != null) {
            ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(context);
        }
    }
}
