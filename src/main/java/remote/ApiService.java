package remote;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.manager.UserManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Start-up server calls of the main screen.
 */
public class ApiService extends ApiClient {

    static final String USER_STATE = ApiConstants.SERVICE_PREFIX + "-usercenter/app/user/state";

    /**
     * Asks the server for the signed-in user's current state and stores the answer as the
     * user's data. Nothing is asked without a signed-in user.
     */
    public Disposable requestUserState() {
        if (!UserManager.isLogin()) {
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserManager.getUid());
        return queryEntity(true, params, USER_STATE, UserInfo.class)
                .subscribe(info -> {
                    if (info != null) {
                        UserManager.saveUserInfo(info);
                    }
                }, (ErrorConsumer) e -> { });
    }
}
