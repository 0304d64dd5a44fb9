package statistics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Entry to the outside statistics SDK, which is not part of this build: calls are only logged.
 */
public final class StatisticsSdk {

    private static final String TAG = "StatisticsSdk";

    private StatisticsSdk() {
    }

    public static void init(Application application, Context context) {
        Log.d(TAG, "init");
    }

    public static void start(Context context, String baseUrl, Map<String, String> headers, String channel) {
        Log.d(TAG, "start channel=" + channel);
    }

    public static void stop(Context context, String baseUrl, Map<String, String> headers, String channel) {
        Log.d(TAG, "stop channel=" + channel);
    }
}
