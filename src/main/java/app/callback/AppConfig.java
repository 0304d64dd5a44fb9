package app.callback;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.baselib.data.ConfigData;
import com.valnetra.sports.common.api.ApiClient;

import java.util.Arrays;
import java.util.List;

import callback.ResultCallback;
import model.EchatUrlBean;
import repository.UserRepository;
import storage.SpHelper;

/**
 * The app's wallet switches (wallet, recharge, exchange, withdraw) and the service links behind
 * them. They come from the server's config of type {@link #CONFIG_TYPE} (key and value: the
 * switches "1" or "true", the links as text) and are kept as settings under their keys;
 * {@link #load()} / {@link #refresh()} read the kept values and ask the server again, then tell
 * the account tab ("key_refresh_accountfragmnet_wallet_switchy").
 */
public final class AppConfig {

    public static final String KEY_WALLET_ENABLED = "KEY_WALLET_ENABLED";
    public static final String KEY_RECHARGE_ENABLED = "KEY_RECHARGE_ENABLED";
    public static final String KEY_EXCHANGE_ENABLED = "KEY_EXCHANGE_ENABLED";
    public static final String KEY_WITHDRAW_ENABLED = "KEY_WITHDRAW_ENABLED";

    /** Server config type (UserRepository.getConfig) of the switches and links. */
    public static final int CONFIG_TYPE = 5;
    static final String KEY_WITHDRAW_URL = "KEY_WITHDRAW_URL";
    static final String KEY_RECOVERY_URL = "KEY_RECOVERY_URL";
    static final String KEY_RECOVERY_REPORT = "KEY_RECOVERY_REPORT";
    private static final List<String> SWITCHES = Arrays.asList(KEY_WALLET_ENABLED, KEY_RECHARGE_ENABLED,
            KEY_EXCHANGE_ENABLED, KEY_WITHDRAW_ENABLED);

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

    /** Reads the switches and asks the server for them (once; later calls keep the values read). */
    public void load() {
        if (!loaded) {
            refresh();
        }
    }

    /** Reads the kept switches and asks the server for them again. */
    public void refresh() {
        read();
        fetch(null);
    }

    private void read() {
        walletEnabled = SpHelper.getBoolean(KEY_WALLET_ENABLED, false);
        rechargeEnabled = SpHelper.getBoolean(KEY_RECHARGE_ENABLED, false);
        exchangeEnabled = SpHelper.getBoolean(KEY_EXCHANGE_ENABLED, false);
        withdrawEnabled = SpHelper.getBoolean(KEY_WITHDRAW_ENABLED, false);
        loaded = true;
    }

    /** Keeps the server's config, re-reads the switches and tells the account tab; then runs done. */
    private void fetch(MatchCallback done) {
        new UserRepository().getConfig(CONFIG_TYPE, new ResultCallback<List<ConfigData>>() {
            @Override
            public void onSuccess(List<ConfigData> list) {
                if (list != null) {
                    for (ConfigData c : list) {
                        if (c == null || TextUtils.isEmpty(c.key)) {
                            continue;
                        }
                        if (SWITCHES.contains(c.key)) {
                            SpHelper.putBoolean(c.key, "1".equals(c.value) || "true".equals(c.value));
                        } else {
                            SpHelper.putString(c.key, c.value);
                        }
                    }
                }
                read();
                LiveEventBus.get("key_refresh_accountfragmnet_wallet_switchy", String.class).post("");
                if (done != null) {
                    done.onEvent(null, null);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (done != null) {
                    done.onNotice(code, msg);
                }
            }
        });
    }

    /** Hands a kept link to the callback: onEvent(link, 1), or onEvent(link or "", flag) for the recovery link. */
    private void link(String key, String flagKey, MatchCallback callback) {
        fetch(new MatchCallback() {
            @Override
            public void onEvent(String s, Integer integer) {
                String url = SpHelper.getString(key, "");
                int flag = flagKey == null ? (TextUtils.isEmpty(url) ? 0 : 1) : parseInt(SpHelper.getString(flagKey, "0"));
                if (callback != null) {
                    callback.onEvent(url, flag);
                }
            }

            @Override
            public void onNotice(Integer code, String message) {
                if (callback != null) {
                    callback.onNotice(code, message);
                }
            }
        });
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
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
        link(KEY_WITHDRAW_URL, null, callback);
    }

    /** Asks for the account-recovery page link and its report flag (and keeps the service QQ and e-mail). */
    public void loadRecoveryConfig(MatchCallback callback) {
        link(KEY_RECOVERY_URL, KEY_RECOVERY_REPORT, callback);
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

}
