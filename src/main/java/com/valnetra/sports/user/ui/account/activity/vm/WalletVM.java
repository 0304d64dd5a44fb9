/*
 * Holds the wallet screen's requests, each writing into its own LiveDataWrap. pay asks whether
 * recharging is open, loadWalletConfig and refreshWallet load the balance, createRecharge opens an
 * order, exchange converts balance, and refreshWithdrawInfo loads withdraw details. The balance
 * path feeds two fields, amountResult from loadWalletConfig and amountInfo from refreshWallet, so
 * an observer of one does not see replies meant for the other. No call waits on another; the
 * screen picks the order.
 */
package com.valnetra.sports.user.ui.account.activity.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.user.data.Amount;
import com.valnetra.sports.user.data.RechargeEntity;
import com.valnetra.sports.user.data.WalTabList;
import com.valnetra.sports.user.data.WdInfoBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wallet: balance, whether recharging is open, recharge channels and recharge orders (the backend
 * creates an order unpaid), exchange of balance and withdraw info.
 */
public class WalletVM extends BaseViewModel {
    /**
     * Returns the balance, parsed as Amount; both loadWalletConfig and refreshWallet request it.
     */
    static final String PAY_PATH = "/app/wallet/amount";
    static final String EXCHANGE_PATH = "/app/wallet/exchange";
    static final String CREATE_RECHARGE_PATH = "/app/wallet/recharge/create";
    static final String REFRESH_WITHDRAW_INFO_PATH = "/app/wallet/withdraw/info";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<Amount> amountResult = new LiveDataWrap<>();
    public LiveDataWrap<String> exchangeResult = new LiveDataWrap<>();
    public LiveDataWrap<List<WalTabList>> channels = new LiveDataWrap<>();
    public LiveDataWrap<Amount> amountInfo = new LiveDataWrap<>();
    public LiveDataWrap<RechargeEntity> rechargeResult = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> rechargeAllowed = new LiveDataWrap<>();
    public LiveDataWrap<WdInfoBean> withdrawInfo = new LiveDataWrap<>();

    public WalletVM(@NonNull Application application) {
        super(application);
    }

    /** Asks whether recharging is open; the recharge tab submits its order when it is. */
    public void pay() {
        Map<String, Object> params = new HashMap<>();
        // The path comes from a constant on ApiClient rather than from this class, and the reply
        // is read as a Boolean.
        addDisposable(api.queryEntity(true, params, ApiClient.APP_GET_PAY_SWITH_INFO, Boolean.class)
                .subscribe(data -> rechargeAllowed.setData(data),
                        (ErrorConsumer) error -> rechargeAllowed.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void exchange(String amount) {
        Map<String, Object> params = new HashMap<>();
        // The amount is sent as the string the caller gives, with no parsing or range check here.
        params.put("amount", amount);
        addDisposable(api.queryEntity(false, params, EXCHANGE_PATH, String.class)
                .subscribe(data -> exchangeResult.setData(data),
                        (ErrorConsumer) error -> exchangeResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void createRecharge(String channelId, int amount, String returnArg, String notifyArg) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        // amount is an int and goes into the map as an Integer, while exchange sends its amount as
        // a string; returnArg and notifyArg are passed through unchanged.
        params.put("amount", amount);
        params.put("returnArg", returnArg);
        params.put("notifyArg", notifyArg);
        // A success only means the order was created and parsed into a RechargeEntity; it does not
        // confirm a payment.
        addDisposable(api.queryEntity(false, params, CREATE_RECHARGE_PATH, RechargeEntity.class)
                .subscribe(data -> rechargeResult.setData(data),
                        (ErrorConsumer) error -> rechargeResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Loads the balance the wallet shows. */
    public void loadWalletConfig() {
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntity(true, params, PAY_PATH, Amount.class)
                .subscribe(data -> amountResult.setData(data),
                        (ErrorConsumer) error -> amountResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void refreshWithdrawInfo() {
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntity(true, params, REFRESH_WITHDRAW_INFO_PATH, WdInfoBean.class)
                .subscribe(data -> withdrawInfo.setData(data),
                        (ErrorConsumer) error -> withdrawInfo.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Reloads the recharge channels and the balance. */
    public void refreshWallet() {
        // The two requests below run on their own, so channels and amountInfo can update in either
        // order, and one can fail while the other succeeds.
        addDisposable(api.queryEntityList(true, new HashMap<>(), CHANNELS_PATH, WalTabList.class)
                .subscribe(data -> channels.setData(data),
                        (ErrorConsumer) error -> channels.setError(error.getErrorCode(), error.getErrorMsg())));
        addDisposable(api.queryEntity(true, new HashMap<>(), PAY_PATH, Amount.class)
                .subscribe(data -> amountInfo.setData(data),
                        (ErrorConsumer) error -> amountInfo.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Declared after the method that uses it; a static constant can be referenced from anywhere in
     * the class, so its position has no effect.
     */
    static final String CHANNELS_PATH = "/app/wallet/recharge/channels";
}
