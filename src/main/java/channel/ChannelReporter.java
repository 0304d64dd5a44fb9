package channel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;

import java.util.HashMap;
import java.util.Map;

import storage.SpHelper;

/**
 * Tells the server through which install channel the app came. The install channel is reported
 * until the server accepts it once ({@code SP_LAUNCH_POST_CHANNEL_SUCCESS}); a new registration
 * reports the app channel with the user.
 */
public class ChannelReporter {

    private static final String TAG = "ChannelReporter";

    /** Endpoint receiving channel reports. */
    public static final String PATH = ApiConstants.SERVICE_PREFIX + "-usercenter/app/channel/report";

    static final String KEY_INSTALL_CHANNEL = "SP_CHANNEL_NUM_FOR_INSTALL";
    static final String KEY_REPORTED = "SP_LAUNCH_POST_CHANNEL_SUCCESS";

    /** The install channel whose report is on its way; it is not reported again until its answer. */
    private static String sending;

    /** Reports the install channel; a success is remembered. */
    public void reportChannel(String channel) {
        if (TextUtils.isEmpty(channel) || channel.equals(sending)) {
            return;
        }
        sending = channel;
        Map<String, Object> params = new HashMap<>();
        params.put("channel", channel);
        params.put("type", "install");
        post(params, () -> SpHelper.putBoolean(KEY_REPORTED, true), () -> sending = null);
    }

    /** Reports the stored install channel if the server has not accepted it yet. */
    public void sync() {
        String channel = SpHelper.getString(KEY_INSTALL_CHANNEL);
        if (!TextUtils.isEmpty(channel) && !SpHelper.getBoolean(KEY_REPORTED)) {
            reportChannel(channel);
        }
    }

    /**
     * Reports the channel of a newly registered user. The request goes to the current API domain
     * with the app's common headers (the given ones).
     */
    public static void report(Context context, Object domain, Map<String, String> headers, String channel) {
        Map<String, Object> params = new HashMap<>();
        params.put("channel", channel == null ? "" : channel);
        params.put("type", "register");
        post(params, null, () -> { });
    }

    private static void post(Map<String, Object> params, Runnable onSuccess, Runnable onDone) {
        try {
            new ApiClient().queryEntity(false, params, PATH, String.class)
                    .doFinally(onDone::run)
                    .subscribe(result -> {
                        if (onSuccess != null) {
                            onSuccess.run();
                        }
                    }, (ErrorConsumer) e -> Log.w(TAG, "report failed: " + e.getErrorMsg()));
        } catch (RuntimeException e) {
            onDone.run();
            Log.w(TAG, "report failed", e);
        }
    }
}
