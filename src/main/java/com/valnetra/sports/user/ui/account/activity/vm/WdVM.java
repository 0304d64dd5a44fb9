/*
 * Loads the state the withdraw page needs through four independent requests with no parameters:
 * whether an Alipay account is bound, whether a bank card is bound, the purse, and the diamond
 * mode flag. Each writes only its own LiveDataWrap, so they can be issued in any order or all at
 * once, and a failure in one leaves the others untouched.
 */
package com.valnetra.sports.user.ui.account.activity.vm;

import com.valnetra.sports.user.data.PurseData;
import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.Map;

/**
 * Withdraw page: bound Alipay and bank status, purse and the diamond mode.
 */
public class WdVM extends BaseViewModel {
    static final String QUERY_ALI_PAY_STATUS_PATH = "/app/wd/queryAliPayStatus";
    static final String QUERY_BANK_STATUS_PATH = "/app/wd/queryBankStatus";
    static final String QUERY_PURSE_PATH = "/app/wd/queryPurse";
    static final String QUERY_DIAMOND_MODE_PATH = "/app/wd/queryDiamondMode";

    private final ApiClient api = new ApiClient();
    /**
     * The three Boolean fields hold the server's true or false; a failed request reaches observers
     * through setError, never as false.
     */
    public LiveDataWrap<Boolean> diamondMode = new LiveDataWrap<>();
    /**
     * Same PurseData type as the consumer purse screen, but fetched from this page's own path.
     */
    public LiveDataWrap<PurseData> purse = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> aliPayStatus = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> bankStatus = new LiveDataWrap<>();

    public WdVM(@NonNull Application application) {
        super(application);
    }

    public void queryAliPayStatus() {
        Map<String, Object> params = new HashMap<>();
        // Every query here sends an empty map, so nothing in the request itself names the user.
        addDisposable(api.queryEntity(true, params, QUERY_ALI_PAY_STATUS_PATH, Boolean.class)
                .subscribe(data -> aliPayStatus.setData(data),
                        (ErrorConsumer) error -> aliPayStatus.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void queryBankStatus() {
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntity(true, params, QUERY_BANK_STATUS_PATH, Boolean.class)
                .subscribe(data -> bankStatus.setData(data),
                        (ErrorConsumer) error -> bankStatus.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void queryPurse() {
        Map<String, Object> params = new HashMap<>();
        // The purse is fetched only when this is called; nothing in this class refreshes it after
        // a withdraw.
        addDisposable(api.queryEntity(true, params, QUERY_PURSE_PATH, PurseData.class)
                .subscribe(data -> purse.setData(data),
                        (ErrorConsumer) error -> purse.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void queryDiamondMode() {
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntity(true, params, QUERY_DIAMOND_MODE_PATH, Boolean.class)
                .subscribe(data -> diamondMode.setData(data),
                        (ErrorConsumer) error -> diamondMode.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
