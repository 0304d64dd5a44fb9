package app.callback;

import android.text.TextUtils;

import com.valnetra.sports.common.api.ApiClient;

import callback.ResultCallback;
import model.EchatUrlBean;
import storage.SpHelper;

/**
 * The app's wallet switches (wallet, recharge, exchange, withdraw) and the service links behind
 * them. The switches are kept as settings ({@code KEY_WALLET_ENABLED}, ...) and are off unless
 * configured; {@link #load()} / {@link #refresh()} re-read them. The customer-service link is
 * asked from the server; payment is not offered in this build, so the withdraw and recovery link
 * requests answer through {@link MatchCallback#onNotice} that no link is available.
 */
public final class AppConfig {

    public static final String KEY_WALLET_ENABLED = "KEY_WALLET_ENABLED";
    public static final String KEY_RECHARGE_ENABLED = "KEY_RECHARGE_ENABLED";
    public static final String KEY_EXCHANGE_ENABLED = "KEY_EXCHANGE_ENABLED";
    public static final String KEY_WITHDRAW_ENABLED = "KEY_WITHDRAW_ENABLED";

    /** Code passed to onNotice when no link is available. */
    public static final int CODE_UNAVAILABLE = -1;

    public static final AppConfig INSTANCE = new AppConfig();
    public static final AppConfig instance = INSTANCE;
    public static final AppConfig config = INSTANCE;

    private volatile boolean walletEnabled;
    private volatile boolean rechargeEnabled;
    private volatile boolean exchangeEnabled;
    private volatile boolean withdrawEnabled;
    private volatile boolean loaded;

    private AppConfig() {
    }

    /** Reads the switches (once; later calls keep the values read). */
    public void load() {
        if (!loaded) {
            refresh();
        }
    }

    /** Reads the switches again. */
    public void refresh() {
        walletEnabled = SpHelper.getBoolean(KEY_WALLET_ENABLED, false);
        rechargeEnabled = SpHelper.getBoolean(KEY_RECHARGE_ENABLED, false);
        exchangeEnabled = SpHelper.getBoolean(KEY_EXCHANGE_ENABLED, false);
        withdrawEnabled = SpHelper.getBoolean(KEY_WITHDRAW_ENABLED, false);
        loaded = true;
    }

    public boolean isWalletEnabled() {
        load();
        return walletEnabled;
    }

    public boolean isRechargeEnabled() {
        load();
        return rechargeEnabled;
    }

    public boolean isExchangeEnabled() {
        load();
        return exchangeEnabled;
    }

    public boolean isWithdrawEnabled() {
        load();
        return withdrawEnabled;
    }

    /** Whether paying in the app is possible at all. */
    public boolean isAvailable() {
        return isWalletEnabled() && isRechargeEnabled();
    }

    /** Asks for the withdraw page link. */
    public void requestUrl(MatchCallback callback) {
        unavailable(callback);
    }

    /** Asks for the account-recovery page link and its report flag. */
    public void loadRecoveryConfig(MatchCallback callback) {
        unavailable(callback);
    }

    /**
     * Asks the server for the online customer service page: onEvent(url, 1) when there is one,
     * onEvent("", 0) when not, onNotice(code, message) when the request fails.
     */
    public void fetchService(final MatchCallback callback) {
        new ApiClient().getEchatUrl(new ResultCallback<EchatUrlBean>() {
            @Override
            public void onSuccess(EchatUrlBean data) {
                String url = data == null ? null : data.getUrl();
                if (callback != null) {
                    callback.onEvent(TextUtils.isEmpty(url) ? "" : url, TextUtils.isEmpty(url) ? 0 : 1);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) {
                    callback.onNotice(code, msg);
                }
            }
        });
    }

    private static void unavailable(MatchCallback callback) {
        if (callback != null) {
            callback.onNotice(CODE_UNAVAILABLE, "unavailable");
        }
    }
}
