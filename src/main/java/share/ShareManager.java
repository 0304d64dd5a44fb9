/*
 * Sends the server one report per shared item through a single shared ApiClient; callers invoke
 * reportShare on the singleton after a share, and nothing comes back to them.
 */
package share;

import android.util.Log;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells the server that an item was shared (its id and share type); the answer is only logged.
 */
public final class ShareManager {

    static final String REPORT_SHARE = ApiConstants.SERVICE_PREFIX + "-news/app/share/report";

    private static final ShareManager INSTANCE = new ShareManager();

    private final ApiClient client = new ApiClient();

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /**
     * The shareId value is the share type, as ShareContent.getShareId returns it; null arguments
     * go into the HashMap as is.
     */
    public void reportShare(String postId, String shareId) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("shareId", shareId);
        // The cast gives the error lambda the ErrorConsumer type, so the failure offers
        // getErrorMsg for the log line.
        client.queryEntity(false, params, REPORT_SHARE, String.class)
                .subscribe(s -> Log.d("ShareManager", "share reported"),
                        (ErrorConsumer) e -> Log.w("ShareManager", "share report failed: " + e.getErrorMsg()));
    }
}
