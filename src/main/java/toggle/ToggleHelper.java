package toggle;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;

import java.util.HashMap;
import java.util.Map;

import callback.ApiCallback;
import io.reactivex.disposables.Disposable;

/**
 * Switches a user setting on the server; the answer tells whether the switch succeeded.
 */
public final class ToggleHelper {

    static final String PATH = ApiConstants.SERVICE_PREFIX + "-usercenter/app/user/toggle";

    private static final ToggleHelper INSTANCE = new ToggleHelper();

    private final ApiClient client = new ApiClient();

    private ToggleHelper() {
    }

    public static ToggleHelper getInstance() {
        return INSTANCE;
    }

    /** Switches the setting of the given type. */
    public Disposable toggle(int type, ApiCallback<Boolean> cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        return client.queryEntity(false, params, PATH, Boolean.class)
                .subscribe(cb::onSuccess, (ErrorConsumer) e -> cb.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }
}
