/*
 * Runs two requests against the withdraw-account endpoints. loadAccounts fetches the list for a
 * bind type into accountList. unbind sends one account's request body and puts the string reply
 * into unbindResult. Both report failure as a code and message on the same LiveDataWrap that
 * carries success, and both register their subscription with addDisposable.
 */
package com.valnetra.sports.user.ui.account.activity.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.user.data.WdAccount;
import com.valnetra.sports.user.data.WdAccountReqBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bound withdraw accounts of the user and unbinding one.
 */
public class AliPayAccountListVM extends BaseViewModel {
    static final String LOAD_ACCOUNTS_PATH = "/app/aliPayAccountList/loadAccounts";
    static final String UNBIND_PATH = "/app/aliPayAccountList/unbind";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<WdAccount>> accountList = new LiveDataWrap<>();
    public LiveDataWrap<String> unbindResult = new LiveDataWrap<>();

    public AliPayAccountListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * bindType is passed through unchanged as the only parameter; overlapping calls each set
     * accountList when they finish.
     */
    public void loadAccounts(int bindType) {
        Map<String, Object> params = new HashMap<>();
        params.put("bindType", bindType);
        addDisposable(api.queryEntityList(true, params, LOAD_ACCOUNTS_PATH, WdAccount.class)
                .subscribe(data -> accountList.setData(data),
                        (ErrorConsumer) error -> accountList.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void unbind(WdAccountReqBody wdAccountReqBody) {
        Gson gson = new Gson();
        // The Gson round trip turns the body's fields into map entries keyed by their JSON names.
        // Under Gson's defaults, null fields are dropped and numbers come back as Double, so an
        // int field holding 3 is sent as 3.0.
        Map<String, Object> params = gson.fromJson(gson.toJson(wdAccountReqBody), new TypeToken<Map<String, Object>>() { }.getType());
        addDisposable(api.queryEntity(false, params, UNBIND_PATH, String.class)
                .subscribe(data -> unbindResult.setData(data),
                        (ErrorConsumer) error -> unbindResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
