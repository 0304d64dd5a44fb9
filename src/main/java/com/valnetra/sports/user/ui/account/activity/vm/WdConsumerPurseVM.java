/*
 * Drives withdrawing from the consumer purse: loadPurse fills purseResult, sendSmsCode fills
 * smsCodeResult, and withdraw sends the request into wdResult. The three share only the ApiClient
 * and are not chained, so withdraw sends whatever verifyCode it is handed, whether or not
 * sendSmsCode succeeded.
 */
package com.valnetra.sports.user.ui.account.activity.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.user.data.PurseData;
import com.valnetra.sports.user.data.WdData;
import java.util.HashMap;
import java.util.Map;

/**
 * Withdraw from the consumer purse: purse, SMS code and the withdraw request.
 */
public class WdConsumerPurseVM extends BaseViewModel {
    static final String WITHDRAW_PATH = "/app/wdConsumerPurse/withdraw";
    static final String SEND_SMS_CODE_PATH = "/app/wdConsumerPurse/sendSmsCode";
    static final String LOAD_PURSE_PATH = "/app/wdConsumerPurse/loadPurse";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<String> smsCodeResult = new LiveDataWrap<>();
    public LiveDataWrap<WdData> wdResult = new LiveDataWrap<>();
    public LiveDataWrap<PurseData> purseResult = new LiveDataWrap<>();

    public WdConsumerPurseVM(@NonNull Application application) {
        super(application);
    }

    public void withdraw(int bindType, String encrypted, String amountFen, String account, String verifyCode) {
        Map<String, Object> params = new HashMap<>();
        // bindType, encrypted, amountFen, account and verifyCode are all forwarded as given; this
        // class neither builds, converts nor checks any of them, so amountFen keeps whatever
        // string format the caller used.
        params.put("bindType", bindType);
        params.put("encrypted", encrypted);
        params.put("amountFen", amountFen);
        params.put("account", account);
        params.put("verifyCode", verifyCode);
        // The reply is parsed into WdData; a refused withdraw comes through the error branch with
        // the server's code and message.
        addDisposable(api.queryEntity(false, params, WITHDRAW_PATH, WdData.class)
                .subscribe(data -> wdResult.setData(data),
                        (ErrorConsumer) error -> wdResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void sendSmsCode(String phone, String areaCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("areaCode", areaCode);
        // This request passes true as the first argument of queryEntity, while withdraw passes
        // false.
        addDisposable(api.queryEntity(true, params, SEND_SMS_CODE_PATH, String.class)
                .subscribe(data -> smsCodeResult.setData(data),
                        (ErrorConsumer) error -> smsCodeResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadPurse() {
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntity(true, params, LOAD_PURSE_PATH, PurseData.class)
                .subscribe(data -> purseResult.setData(data),
                        (ErrorConsumer) error -> purseResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
