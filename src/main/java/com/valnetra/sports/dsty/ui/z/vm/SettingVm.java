/*
 * Sends one sport's settings map through ApiClient, and the returned disposable is registered with
 * addDisposable. On success, the map is saved locally with the saver that matches the sport type
 * and then published through settingLiveData. On failure, the error code and a message are
 * published instead.
 */
package com.valnetra.sports.dsty.ui.z.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.valnetra.sports.baselib.api.ApiClient;
import com.valnetra.sports.baselib.data.SettingData;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;

import app.util.MatchCountFormatter;

import callback.ApiCallback;

public class SettingVm extends BaseViewModel {

    private ApiClient api = new ApiClient();
    public LiveDataWrap<SimpleArrayMap<String, SettingData>> settingLiveData = new LiveDataWrap<>();

    public SettingVm(@NonNull Application application) {
        super(application);
    }

    /**
     * The type codes are 1 for other settings, 2 for basketball, 5 for tennis and 3 for baseball.
     * Any other type skips the local save but still publishes the map.
     */
    public void saveSettings(int type, SimpleArrayMap<String, SettingData> settings, boolean showResult) {
        addDisposable(api.postSettings(type, settings, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                if (type == 1) {
                    MatchCountFormatter.saveOtherSettings(settings);
                } else if (type == 2) {
                    MatchCountFormatter.saveBasketSettings(settings);
                } else if (type == 5) {
                    MatchCountFormatter.saveTennisSettings(settings);
                } else if (type == 3) {
                    MatchCountFormatter.saveBaseballSettings(settings);
                }
                settingLiveData.setData(settings);
            }

            @Override
            public void onFailed(int code, String msg) {
                // An empty or null server message is replaced with a fixed save-failed text, so
                // observers always get something to show.
                settingLiveData.setError(code, TextUtils.isEmpty(msg) ? "保存失败" : msg);
            }
        }));
    }
}
