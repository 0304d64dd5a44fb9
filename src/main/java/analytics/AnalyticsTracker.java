package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Statistics of sign-in, registration and page views (event id, label, result text and code).
 * The statistics SDK of the original app is not part of this build, so they go to the log.
 */
public final class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";

    private AnalyticsTracker() {
    }

    public static void trackEvent(Context context, String eventId, String label, String result, int code) {
        Log.d(TAG, eventId + " " + label + " " + result + " " + code);
    }

    public static void trackPage(Context context, String title, int id, String page) {
        Log.d(TAG, "page " + page + " " + title + " " + id);
    }

    public static void trackRegister(Context context) {
        Log.d(TAG, "register");
    }
}
