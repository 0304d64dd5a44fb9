package t6;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;

import java.util.HashMap;

import callback.ApiCallback;
import io.reactivex.disposables.Disposable;

/**
 * Asks the server where users of this retired app should go: the answer is the redirect URL.
 */
public class RedirectPresenter extends ApiClient {

    static final String REDIRECT_URL = ApiConstants.SERVICE_PREFIX + "-support/app/redirect/url";

    public Disposable request(ApiCallback<String> cb) {
        return queryEntity(true, new HashMap<>(), REDIRECT_URL, String.class)
                .subscribe(cb::onSuccess, (ErrorConsumer) e -> cb.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }
}
