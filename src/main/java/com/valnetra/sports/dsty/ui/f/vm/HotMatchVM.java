/*
 * Loads the hot-match list. loadHotMatches builds one request map and starts the static-info and
 * extends requests with it. It then merges the main match-list call with the period/stats and odds
 * calls and gives each merged item to HotMatchResultConsumer on the main thread. The static-info
 * and extends results only stamp a per-sport refresh time, which lets timer loads skip those two
 * calls for three minutes. A failure of the main list is posted on hotMatches together with the
 * load mode.
 */
package com.valnetra.sports.dsty.ui.f.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import cache.MatchLibCache;

import com.valnetra.sports.baselib.api.ApiUrls;
import com.valnetra.sports.baselib.entity.MatchLib;
import com.valnetra.sports.baselib.utils.DateUtils;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty.data.HotMatchScoreBean;
import com.valnetra.sports.dsty.ui.f.bean.MatchListExtendsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListStaticInfoResponse;
import com.rxjava.rxlife.RxLife;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

import refresh.ExtendsRefreshTime;
import refresh.StaticInfoRefreshTime;

import rxhttp.RxHttp;

import scoredata.HotMatchParser;
import scoredata.HotMatchResultConsumer;
import y8.LoadMode;
import scoredata.OddsFallback;
import scoredata.PeriodAndStatsFallback;

import settings.ScoreSettings;

public class HotMatchVM extends BaseScoreVM {
    /**
     * Errors are posted here with the LoadMode of the failing request as their extra value.
     */
    public LiveDataWrap<List<HotMatchScoreBean>> hotMatches = new LiveDataWrap<>();

    public HotMatchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 单独记录拉取扩展信息的时间 定时刷新用
     */
    private static void saveExtendsLoadTime(int sportType, MatchListExtendsResponse bean) throws Exception {
        // Only a response with at least one entry stamps the time; a null or empty one keeps the
        // old stamp, so the next timer load requests again.
        if (bean == null || bean.dataList == null || bean.dataList.size() <= 0) {
            return;
        }
        ExtendsRefreshTime.save(sportType, System.currentTimeMillis());
    }

    /**
     * 单独记录拉取静态信息的时间 定时刷新用
     */
    private static void saveStaticInfoLoadTime(int sportType, MatchListStaticInfoResponse bean) throws Exception {
        if (bean == null || bean.dataList == null || bean.dataList.size() <= 0) {
            return;
        }
        StaticInfoRefreshTime.save(sportType, System.currentTimeMillis());
    }

    private void onRequestError(LoadMode mode, ErrorInfo errorInfo) throws Exception {
        Logger.log("hot--> reqeust end");
        hotMatches.setErrorWithExtra(errorInfo.getErrorCode(), errorInfo.getErrorMsg(), mode);
    }

    /**
     * 更新扩展信息
     */
    public void fetchExtends(Map<String, Object> params, final LoadMode loadMode, int sportType) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (ApiClient.getUid() != null && ApiClient.getUid() > 0) {
            params.put("userId", ApiClient.getUid());
        }
        params.put("isFormated", 1);
        params.put("sportType", sportType);//要传一个球类标记
        if (loadMode == LoadMode.TIMER_LOADING) {//如果是定时刷新，检查距离上次刷新时间是否超过3分钟，没有的话直接返回，不刷新
            long lastTime = ExtendsRefreshTime.get(sportType);
            // The window is 180000 ms: a stamp 100 s old gives 100000 < 180000 and the call is
            // skipped, while a stamp of 0 or less always lets the request through.
            if (System.currentTimeMillis() - lastTime < 3 * 60 * 1000 && lastTime > 0) {//距离上次加载时间在3分钟以内
                return;
            }
        }
        // Success only records the refresh time. onExtendsError does nothing, so a failed call
        // leaves the stamp unchanged and the next timer load tries again.
        addDisposable(requestExtends(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> saveExtendsLoadTime(sportType, bean), (ErrorConsumer) HotMatchVM::onExtendsError));
    }

    /**
     * 更新静态信息
     */
    public void fetchStaticInfo(Map<String, Object> params, final LoadMode loadMode, int sportType) {
        if (params == null) {
            params = new HashMap<>();
        }
        // params is written in place, so the keys added here stay in the caller's map after this
        // returns.
        if (ApiClient.getUid() != null && ApiClient.getUid() > 0) {
            params.put("userId", ApiClient.getUid());
        }
        params.put("isFormated", 1);
        params.put("sportType", sportType);//静态信息要传一个球类标记
        if (loadMode == LoadMode.TIMER_LOADING) {//如果是定时刷新，检查距离上次刷新时间是否超过3分钟，没有的话直接返回，不刷新
            long lastTime = StaticInfoRefreshTime.get(sportType);
            // Same three-minute rule as fetchExtends, but it uses its own StaticInfoRefreshTime
            // stamp, so the two calls are throttled independently.
            if (System.currentTimeMillis() - lastTime < 3 * 60 * 1000 && lastTime > 0) {//距离上次加载时间在3分钟以内
                return;
            }
        }
        addDisposable(requestStaticInfo(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> saveStaticInfoLoadTime(sportType, bean), (ErrorConsumer) HotMatchVM::onStaticInfoError));
    }

    /**
     * 加载热门比赛
     */
    public void loadHotMatches(MatchLib matchLib, final LoadMode loadMode) {

        Map<String, Object> params = new HashMap<>();

        if (UserManager.isLogin()) {
            params.put("userId", ApiClient.loadUserId());
        } else {
            params.put("userId", ApiClient.getDeviceId());
        }

        params.put("date", DateUtils.getCurrentDate());
        params.put("sportType", "-1");
        params.put("bookId", String.valueOf(ScoreSettings.INSTANCE.getBookId()));
        params.put("sortType", getSortType());

        // For tournamentId 0, an empty string is sent and leagueIds comes from MatchLibCache
        // below; for an id such as 42, tournamentId "42" and leagueIds ["42"] are both sent.
        String tournamentId = "";
        if (matchLib.getTournamentId() != 0) {
            tournamentId = String.valueOf(matchLib.getTournamentId());
        }

        params.put("tournamentId",tournamentId);
        if (!tournamentId.equals("")) {
            params.put("leagueIds", new String[]{tournamentId});
        }
        params.put("isFormated", 1);
        params.put("status", "");
        params.put("isComplete", 1);

        if (matchLib.getTournamentId() == 0) {
            params.put("leagueIds", MatchLibCache.getLeagueIds());
        }

        // Both side requests share this map, so the keys they add (sportType as the integer -1 in
        // place of "-1", and userId when a positive uid exists) are part of the main request too.
        fetchStaticInfo(params, loadMode, -1);

        fetchExtends(params, loadMode, -1);

        // The time query value is the current time minus one second, taken on each call; the
        // response string is parsed by HotMatchParser on an IO thread.
        Observable api = apiHelper.getApi(RxHttp.postJson(ApiClient.getBaseUrl() + ApiUrls.MATCH_LIST_URL + "?time=" + (System.currentTimeMillis() - 1000)))
                .addAll(params)
                .asResponse(String.class)
                .subscribeOn(Schedulers.io())
                .map(new HotMatchParser());

        Logger.log("hot--> reqeust start");

        // merge emits items as each source produces them, in no fixed order. Period/stats and odds
        // failures are replaced by fallback objects, so only a main-list failure reaches
        // onRequestError.
        addDisposable(((com.rxjava.rxlife.ObservableLife) Observable.merge(api, requestPeriodAndStats(params).onErrorResumeNext(Observable.just(PeriodAndStatsFallback.create())),
                requestOdds(params).onErrorResumeNext(Observable.just(OddsFallback.create())))
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this)))
                .subscribe(new HotMatchResultConsumer(params.toString(), this, loadMode), (ErrorConsumer) errorInfo -> onRequestError(loadMode, errorInfo)));
    }

    private static void onExtendsError(ErrorInfo errorInfo) throws Exception {

    }

    public int getSortType() {
        // Sent as sortType: 1 when the primary sort setting is on, otherwise 2.
        return ScoreSettings.INSTANCE.isPrimarySort() ? 1 : 2;
    }

    private static void onStaticInfoError(ErrorInfo errorInfo) throws Exception {

    }

}
