package appupdate;

import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;

import java.util.HashMap;
import java.util.Map;

import callback.ApiCallback;

/**
 * Asks the server for the latest release. When the server reports a required update newer than
 * this build, the main screen is told to show its update prompt (bus key
 * {@code KEY_UPDATE_LIVEMODEL_TIP}).
 */
public final class UpdateChecker {

    private static final String TAG = "UpdateChecker";
    static final String PATH = ApiConstants.SERVICE_PREFIX + "-usercenter/app/version/latest";

    private static final UpdateChecker INSTANCE = new UpdateChecker();

    private UpdateChecker() {
    }

    public static UpdateChecker getInstance() {
        return INSTANCE;
    }

    /** Starts a check; {@code type} tells the server why (1 = automatic check at start). */
    public void check(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("versionCode", String.valueOf(ResourceUtils.getVersionCode()));
        new ApiClient().getRequest(ApiClient.getBaseUrl() + PATH, params, UpdateInfo.class, new ApiCallback<UpdateInfo>() {
            @Override
            public void onSuccess(UpdateInfo info) {
                if (info != null && info.isForceUpdate() && info.getVersionCode() > ResourceUtils.getVersionCode()) {
                    LiveEventBus.get("KEY_UPDATE_LIVEMODEL_TIP").post(Boolean.TRUE);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.w(TAG, "update check failed: " + code + " " + msg);
            }
        });
    }
}
