/*
 * Sends a post id and a share id to the short-link endpoint and hands the parsed ShareUrlData, or
 * the error's code and message, to the caller's DataCallback.
 */
package remote;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.dsty1.data.ShareUrlData;

import java.util.HashMap;
import java.util.Map;

import callback.DataCallback;
import io.reactivex.disposables.Disposable;

/**
 * Asks the server for the short link of a shared item.
 */
public class ShareUrlApi extends ApiClient {

    static final String SHORT_URL = ApiConstants.SERVICE_PREFIX + "-news/app/share/short/url";

    /**
     * Both ids are put into the parameter map as given, even when null.
     */
    public Disposable requestShortUrl(String postId, String shareId, DataCallback<ShareUrlData> cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("shareId", shareId);
        // A failure reaches cb.onFailed through ErrorConsumer's code and message; disposing the
        // returned Disposable drops the subscription before either callback runs.
        return queryEntity(true, params, SHORT_URL, ShareUrlData.class)
                .subscribe(cb::onSuccess, (ErrorConsumer) e -> cb.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }
}
