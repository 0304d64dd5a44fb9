// Stand-in for rxhttp (RxHttp, liujingxing), not served by any registry; requests go through OkHttp 3.14.9, JSON through Gson.
package rxhttp.wrapper.utils;

import android.util.Log;

/**
 * Request log (rxhttp's LogUtil): writes under the tag "RxHttp" while debug logging is on.
 */
public final class e_2 {

    private static final String TAG = "RxHttp";

    private e_2() {
    }

    public static void b(String message) {
        if (rxhttp.RxHttp.isDebug()) {
            Log.d(TAG, message);
        }
    }
}
