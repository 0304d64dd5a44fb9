// Stand-in for rxhttp (RxHttp, liujingxing), not served by any registry; requests go through OkHttp 3.14.9, JSON through Gson.
package rxhttp.wrapper.utils;

import android.util.Log;

/**
 * Request log: writes under the tag "RxHttp" while debug logging is on.
 */
public final class LogUtil {

    private static final String TAG = "RxHttp";

    private LogUtil() {
    }

    public static void log(String message) {
        if (rxhttp.RxHttp.isDebug()) {
            Log.d(TAG, message);
        }
    }
}
