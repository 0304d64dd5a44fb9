/*
 * Runs account cancellation in three calls: sendCode requests an SMS code into sendCodeResult,
 * unregister submits that code into unregisterResult, and clearLocalData wipes the stored user
 * through UserManager. Nothing here chains them. clearLocalData makes no request and does not read
 * unregisterResult, so the screen must call it after a successful unregister.
 */
package com.valnetra.sports.user.ui.account.activity.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.manager.UserManager;
import java.util.HashMap;
import java.util.Map;

/**
 * Account cancellation: SMS code, unregister, and clearing of the local account data.
 */
public class UnregisterVM extends BaseViewModel {
    static final String SEND_CODE_PATH = "/app/user/unregister/sendCode";
    static final String UNREGISTER_PATH = "/app/user/unregister";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<String> sendCodeResult = new LiveDataWrap<>();
    public LiveDataWrap<String> unregisterResult = new LiveDataWrap<>();

    public UnregisterVM(@NonNull Application application) {
        super(application);
    }

    public void sendCode(String mobile, String areaNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // The keys here are mobile and areaNo, not the phone and areaCode used by the other code
        // requests.
        params.put("areaNo", areaNo);
        addDisposable(api.queryEntity(false, params, SEND_CODE_PATH, String.class)
                .subscribe(data -> sendCodeResult.setData(data),
                        (ErrorConsumer) error -> sendCodeResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void unregister(String code) {
        Map<String, Object> params = new HashMap<>();
        // Only the code is sent; nothing in the parameters names the account to cancel.
        params.put("code", code);
        addDisposable(api.queryEntity(false, params, UNREGISTER_PATH, String.class)
                .subscribe(data -> unregisterResult.setData(data),
                        (ErrorConsumer) error -> unregisterResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Logs the user out locally after the account is gone. */
    public void clearLocalData() {
        UserManager.clearUser();
    }
}
