/*
 * Keeps per-sport match settings in MatchCountFormatter in step with the server. For sport IDs 1,
 * 2, 5 and 3 it checks a stored push flag: when the flag is on, or was never stored, it fetches
 * the user's settings and hands them to the matching setter; when it is off it re-applies the
 * settings already held locally.
 */
package app.match;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.api.ApiClient;
import com.valnetra.sports.baselib.data.SettingData;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.manager.UserManager;

import io.reactivex.schedulers.Schedulers;

import app.util.MatchCountFormatter;

import java.util.ArrayList;
import java.util.List;

import service.SettingService;

import storage.SpHelper;

@Route(path = "/MATCH/setting")
public class MatchSettingService implements SettingService {
    ApiClient api = new ApiClient();

    @Override
    public void syncSettings(final int sportId) {
        String key = sportId == 1 ? "f_attMatchPush" : sportId == 2
                ?
                "b_attMatchPush_basket" : sportId == 5 ?
                "t_attMatchPush_tenis" : sportId == 3 ? "base_t_attMatchPush_Base" : "";
        // The default of true means a sport whose flag was never stored still fetches from the
        // server.
        boolean pushEnabled = SpHelper.getBoolean(key, true);
        if (pushEnabled) {
            // Logged-in users are identified by UID and others by device ID. Errors are ignored,
            // so the current MatchCountFormatter settings stay as they are.
            api.getApi(rxhttp.RxHttp.get(com.valnetra.sports.common.api.ApiClient.getBaseUrl() + ApiClient.SETTING_URL))
                    .add("sportId", sportId)
                    .add("userId", UserManager.isLogin() ? UserManager.getUid() : ResourceUtils.getDeviceId())
                    .asResponseList(SettingData.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(list -> saveSettingsByType(sportId, list), (ErrorConsumer) errorInfo -> {
                    });
        } else {
            // With push off, no request is sent: each branch copies the values of its current
            // settings map into a list in index order and passes it back to the same setter.
            // Example: a football map holding three entries yields a three-item list that replaces
            // the football settings with those same three values.
            List<SettingData> dataList = new ArrayList<>();
            if (sportId == 1) {
                SimpleArrayMap<String, SettingData> settingSimpleArrayMap = MatchCountFormatter.getFootballSettings();
                for (int i = 0; i < settingSimpleArrayMap.size(); i++) {
                    dataList.add(settingSimpleArrayMap.get(settingSimpleArrayMap.keyAt(i)));
                }
                MatchCountFormatter.setFootballSettings(dataList);
            } else if (sportId == 2) {
                SimpleArrayMap<String, SettingData> settingSimpleArrayMap =
                        MatchCountFormatter.getBasketballSettings();
                for (int i = 0; i < settingSimpleArrayMap.size(); i++) {
                    dataList.add(settingSimpleArrayMap.get(settingSimpleArrayMap.keyAt(i)));
                }
                MatchCountFormatter.setBasketballSettings(dataList);
            } else if (sportId == 5) {
                SimpleArrayMap<String, SettingData> settingSimpleArrayMap =
                        MatchCountFormatter.getTennisSettings();
                for (int i = 0; i < settingSimpleArrayMap.size(); i++) {
                    dataList.add(settingSimpleArrayMap.get(settingSimpleArrayMap.keyAt(i)));
                }
                MatchCountFormatter.setTennisSettings(dataList);
            } else if (sportId == 3) {
                SimpleArrayMap<String, SettingData> settingSimpleArrayMap = MatchCountFormatter.getBaseballSettings();
                for (int i = 0; i < settingSimpleArrayMap.size(); i++) {
                    dataList.add(settingSimpleArrayMap.get(settingSimpleArrayMap.keyAt(i)));
                }
                MatchCountFormatter.setBaseballSettings(dataList);
            }
        }
    }

    /**
     * The list arrives untyped from the response; a sport ID other than 1, 2, 5 or 3 stores
     * nothing.
     */
    private static void saveSettingsByType(int sportId, List list) throws Exception {
        if (sportId == 1) {
            MatchCountFormatter.setFootballSettings(list);
        } else if (sportId == 2) {
            MatchCountFormatter.setBasketballSettings(list);
        } else if (sportId == 5) {
            MatchCountFormatter.setTennisSettings(list);
        } else if (sportId == 3) {
            MatchCountFormatter.setBaseballSettings(list);
        }
    }

    @Override
    public void init(Context context) {

    }
}
