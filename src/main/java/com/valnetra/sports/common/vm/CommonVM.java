/*
 * View model that declares LiveDataWrap holders for ads, marquee items, version and tab config,
 * balances, auth and room checks, and generic strings. commitAppOpen sends a GET to the app-open
 * endpoint on the io scheduler and observes it on the main thread. Its success and error outcomes
 * are only logged under "commitAppStart" and are not written to any of these holders. The
 * subscription is registered with addDisposable like other BaseViewModel requests.
 */
package com.valnetra.sports.common.vm;

import android.app.Application;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.data.bean.CheckAuthRes;
import com.valnetra.sports.common.data.bean.CheckRoomInfo;
import com.valnetra.sports.common.data.bean.CommonAdv;
import com.valnetra.sports.common.data.bean.IntegralBalance;
import com.valnetra.sports.common.data.bean.Marquee;
import com.valnetra.sports.common.data.bean.TabConfigRes;
import com.valnetra.sports.common.data.bean.ULResult;
import com.valnetra.sports.common.data.bean.VersionInfo;
import com.valnetra.sports.common.data.bean.WInfo;
import com.valnetra.sports.common.livedata.LiveDataWrap;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import logging.Logger;

import java.util.List;

import parse.TypeParser;

import rxhttp.RxHttp;

public class CommonVM extends BaseViewModel {

    public LiveDataWrap<List<CommonAdv>> adListData = new LiveDataWrap();
    public LiveDataWrap<String> stringData = new LiveDataWrap();
    public LiveDataWrap<WInfo> wInfoData = new LiveDataWrap();
    public LiveDataWrap<IntegralBalance> integralBalanceData = new LiveDataWrap();
    public LiveDataWrap<CheckAuthRes> checkAuthData = new LiveDataWrap();
    public LiveDataWrap<String> textData = new LiveDataWrap();
    public LiveDataWrap<ULResult> ulResultData = new LiveDataWrap();
    public LiveDataWrap<VersionInfo> versionInfoData = new LiveDataWrap();
    public LiveDataWrap<TabConfigRes> tabConfigData = new LiveDataWrap();
    public LiveDataWrap<List<Marquee>> marqueeData = new LiveDataWrap();
    public LiveDataWrap<CheckRoomInfo> checkRoomData = new LiveDataWrap();

    public CommonVM(Application application) {
        super(application);
    }

    /**
     * The response is parsed as a plain String through an anonymous TypeParser subclass, which
     * keeps the generic type available to the parser at runtime.
     */
    public void commitAppOpen() {
        String url = ApiClient.getBaseUrl() + "/uc/api/finish/open/app";
        addDisposable(request(RxHttp.get(url)).asParser(new TypeParser<String>() {})
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(CommonVM::onCommitSuccess, (ErrorConsumer) CommonVM::onCommitError));
    }

    /**
     * Static, because it touches no view-model state; both the success and error paths use the
     * same log tag.
     */
    private static void onCommitSuccess(String data) throws Exception {
        Logger.log("commitAppStart", data);
    }

    private static void onCommitError(ErrorInfo e) throws Exception {
        Logger.log("commitAppStart", e);
    }
}
