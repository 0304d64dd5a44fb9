package stats;

import android.content.Context;
import android.util.Log;

/**
 * Usage events for the outside analytics service, which is not part of this build: events are only
 * logged.
 */
public final class StatsReporter {

    private static final String TAG = "StatsReporter";

    private StatsReporter() {
    }

    public static void reportActive() {
        Log.d(TAG, "active");
    }

    public static void reportLogout() {
        Log.d(TAG, "logout");
    }

    public static void reportPage(Context context, String page) {
        Log.d(TAG, "page " + page);
    }
}
