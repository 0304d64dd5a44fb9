/*
 * Requests banner entries through ApiService with the argument "4" and publishes the outcome on
 * the banners wrapper. The call is registered with addDisposable so the base view model can track
 * it. Observers receive either a non-empty list or an error.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.live.CommonBannerInfo;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;

import java.util.List;

import o5.ApiService;

import callback.ApiCallback2;

public class AdvertisingVM extends BaseViewModel {


    private ApiService api;

    public LiveDataWrap<List<CommonBannerInfo>> banners = new LiveDataWrap<>();

    public AdvertisingVM(@NonNull Application application) {
        super(application);

        api = new ApiService();
    }

    public void loadBanners() {
        addDisposable(api.getBanners("4", new ApiCallback2<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> data) {
                if (data != null && data.size() > 0) {
                    banners.setData(data);
                } else {
                    // A null or empty list is reported as failure code -1 with no message, so
                    // onFailed substitutes its default text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                banners.setError(code, TextUtils.isEmpty(errMsg) ? "网络出了小差，连接失败~" : errMsg);
            }
        }));
    }
}
