/*
 * Drives the bank-card binding screen with three independent requests: the SMS code into
 * sendCodeResult, the bank names for an account type into bankList, and the bind itself into
 * bindResult. Every call builds its own parameter map, subscribes once, and reports either setData
 * or setError with the server's error code and message.
 */
package com.valnetra.sports.user.ui.account.activity.vm;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import java.util.List;
import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.user.data.WdAccountReqBody;
import java.util.HashMap;
import java.util.Map;

/**
 * Binding a bank card for withdraws: bank list, SMS code and bind.
 */
public class BindBankCardVM extends BaseViewModel {
    static final String SEND_CODE_PATH = "/app/bindBankCard/sendCode";
    static final String LOAD_BANK_LIST_PATH = "/app/bindBankCard/loadBankList";
    static final String BIND_BANK_CARD_PATH = "/app/bindBankCard/bindBankCard";

    private final ApiClient api = new ApiClient();
    /**
     * Declared with Object, but the bind reply is parsed as a String, so observers receive a
     * String.
     */
    public LiveDataWrap<Object> bindResult = new LiveDataWrap<>();
    /**
     * Filled by loadBankList, which reads the reply as a list of plain strings, one per bank.
     */
    public LiveDataWrap<List<String>> bankList = new LiveDataWrap<>();
    public LiveDataWrap<String> sendCodeResult = new LiveDataWrap<>();

    public BindBankCardVM(@NonNull Application application) {
        super(application);
    }

    public void sendCode(String phone, String areaCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("areaCode", areaCode);
        addDisposable(api.queryEntity(true, params, SEND_CODE_PATH, String.class)
                .subscribe(data -> sendCodeResult.setData(data),
                        (ErrorConsumer) error -> sendCodeResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Banks the user can bind a card of (by account type). */
    public void loadBankList(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // queryEntityList is used rather than queryEntity because the reply is a list; the int
        // type is sent unchanged under the key type.
        addDisposable(api.queryEntityList(true, params, LOAD_BANK_LIST_PATH, String.class)
                .subscribe(data -> bankList.setData(data),
                        (ErrorConsumer) error -> bankList.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void bindBankCard(WdAccountReqBody body) {
        Gson gson = new Gson();
        // Same JSON round trip as the Alipay bind: keys come from the serialized fields of
        // WdAccountReqBody, null fields are dropped, and numeric fields arrive as Double.
        Map<String, Object> params = gson.fromJson(gson.toJson(body), new TypeToken<Map<String, Object>>() { }.getType());
        addDisposable(api.queryEntity(false, params, BIND_BANK_CARD_PATH, String.class)
                .subscribe(data -> bindResult.setData(data),
                        (ErrorConsumer) error -> bindResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
