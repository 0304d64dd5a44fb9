/*
 * Sends the two requests of binding an Alipay account and publishes each outcome into its own
 * LiveDataWrap: sendCode fills codeResult and bind fills bindResult. Both go through one
 * ApiClient, and each subscription is handed to addDisposable. The class keeps no other state and
 * does not check that a code was sent before bind is called.
 */
package com.valnetra.sports.user.ui.account.activity.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.user.data.WdAccountReqBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.HashMap;
import java.util.Map;

/**
 * Binding an Alipay account for withdraws: SMS code and bind.
 */
public class AliPayBindVM extends BaseViewModel {
    static final String BIND_PATH = "/app/aliPayBind/bind";
    static final String SEND_CODE_PATH = "/app/aliPayBind/sendCode";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<String> bindResult = new LiveDataWrap<>();
    public LiveDataWrap<String> codeResult = new LiveDataWrap<>();

    public AliPayBindVM(@NonNull Application application) {
        super(application);
    }

    public void bind(WdAccountReqBody wdAccountReqBody) {
        Gson gson = new Gson();
        // The request body becomes a flat map by a JSON round trip, so the keys follow the
        // serialized field names of WdAccountReqBody; with Gson's defaults, null fields are left
        // out and numbers come back as Double, so a field holding 3 is sent as 3.0.
        Map<String, Object> params = gson.fromJson(gson.toJson(wdAccountReqBody), new TypeToken<Map<String, Object>>() { }.getType());
        addDisposable(api.queryEntity(false, params, BIND_PATH, String.class)
                .subscribe(data -> bindResult.setData(data),
                        (ErrorConsumer) error -> bindResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void sendCode(String phoneNum, String areaCode) {
        Map<String, Object> params = new HashMap<>();
        // The phone key here is phoneNum, while the bank-card and password code requests use
        // phone.
        params.put("phoneNum", phoneNum);
        params.put("areaCode", areaCode);
        addDisposable(api.queryEntity(true, params, SEND_CODE_PATH, String.class)
                .subscribe(data -> codeResult.setData(data),
                        (ErrorConsumer) error -> codeResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
