/*
 * Backs the screen that sets or changes the login password. loadPasswordState and loadWebInfo take
 * no input and fill passwordState and webInfo. sendCode and modifyPassword carry out the change
 * and report into codeResult and modifyResult. Each call writes only its own LiveDataWrap and none
 * waits on another, so the screen picks the order, and modifyPassword sends whatever code it is
 * given.
 */
package com.valnetra.sports.user.ui.account.activity.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.Map;
import web.WebInfo;

/**
 * Set or change the login password by SMS: whether a password exists, the code, the change and the help page.
 */
public class SendPwVM extends BaseViewModel {
    static final String LOAD_PASSWORD_STATE_PATH = "/app/user/password/exists";
    static final String LOAD_WEB_INFO_PATH = "/app/user/password/help";
    static final String SEND_CODE_PATH = "/app/user/password/sendCode";
    static final String MODIFY_PASSWORD_PATH = "/app/user/password/modify";

    private final ApiClient api = new ApiClient();
    /**
     * Holds the server's true or false as parsed by queryEntity; a failed request reaches
     * observers as an error, not as false.
     */
    public LiveDataWrap<Boolean> passwordState = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> modifyResult = new LiveDataWrap<>();
    public LiveDataWrap<WebInfo> webInfo = new LiveDataWrap<>();
    public LiveDataWrap<String> codeResult = new LiveDataWrap<>();

    public SendPwVM(@NonNull Application application) {
        super(application);
    }

    public void loadPasswordState() {
        Map<String, Object> params = new HashMap<>();
        // An empty map is still passed, because queryEntity takes a parameter map on every call in
        // this class.
        addDisposable(api.queryEntity(true, params, LOAD_PASSWORD_STATE_PATH, Boolean.class)
                .subscribe(data -> passwordState.setData(data),
                        (ErrorConsumer) error -> passwordState.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadWebInfo() {
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntity(true, params, LOAD_WEB_INFO_PATH, WebInfo.class)
                .subscribe(data -> webInfo.setData(data),
                        (ErrorConsumer) error -> webInfo.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void sendCode(String phone, String areaCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("areaCode", areaCode);
        // Unlike the Alipay and bank-card code requests, this one passes false as the first
        // argument of queryEntity.
        addDisposable(api.queryEntity(false, params, SEND_CODE_PATH, String.class)
                .subscribe(data -> codeResult.setData(data),
                        (ErrorConsumer) error -> codeResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void modifyPassword(String password, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        // The password goes into the map as given, with no length or format check in this class;
        // code is the SMS code the user received after sendCode.
        params.put("code", code);
        addDisposable(api.queryEntity(false, params, MODIFY_PASSWORD_PATH, Boolean.class)
                .subscribe(data -> modifyResult.setData(data),
                        (ErrorConsumer) error -> modifyResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
