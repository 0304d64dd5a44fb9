package logging;

import android.util.Log;

/**
 * Marks a point in the app's flow in the log (for example a system broadcast that arrived).
 */
public final class LogHelper {

    private static final String TAG = "LogHelper";

    private LogHelper() {
    }

    public static void tag(String event) {
        Log.d(TAG, String.valueOf(event));
    }
}
