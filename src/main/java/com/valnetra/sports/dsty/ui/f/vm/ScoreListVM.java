/*
 * Backs the score list screens in two ways. loadScores reads a ready list from ScoreListRepository
 * on an IO thread and posts it to scoreList. fetchScoreList requests today's schedule and passes
 * the merged results to ScheduleResultConsumer together with scheduleToday and oddsData. It also
 * starts the static-info and extends requests, whose results only stamp per-sport refresh times
 * that let timer loads skip those calls for three minutes. The odds and period/stats fetchers can
 * also run on their own and post to oddsData and periodAndStatsData, and applyPreloaded feeds a
 * preloaded result into scheduleToday.
 */
package com.valnetra.sports.dsty.ui.f.vm;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import com.valnetra.sports.baselib.api.ApiUrls;
import com.valnetra.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty.ui.f.bean.MatchListExtendsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListOdsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListPeriodAndStatsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListStaticInfoResponse;
import com.valnetra.sports.dsty5.entity.PreloaderResult;
import com.rxjava.rxlife.RxLife;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import loader.ResultLoader;

import logging.Logger;

import refresh.ExtendsRefreshTime;
import refresh.StaticInfoRefreshTime;

import rxhttp.RxHttp;

import y8.LoadMode;
import scoredata.OddsFallback;
import scoredata.PeriodAndStatsFallback;
import scoredata.ScheduleParser;
import scoredata.ScheduleResultConsumer;

import scorelist.ScoreListRepository;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ScoreListVM extends BaseScoreVM {
    /**
     * Handed to ScheduleResultConsumer; applyPreloaded and onScheduleError post to it with the
     * LoadMode as the extra value.
     */
    public LiveDataWrap<MatchScheduleTodayResponse> scheduleToday = new LiveDataWrap<>();
    /**
     * Set only by publishScoreList, which never posts null.
     */
    public LiveDataWrap<List<MultiItemEntity>> scoreList = new LiveDataWrap<>();

    public ScoreListVM(@NonNull Application application) {
        super(application);
    }

    @SuppressLint("CheckResult")
    public void loadScores(int sportType, int mode) {
        // The single dummy item starts the chain so that fetchScoresByType runs on an IO thread.
        // The result is delivered on the main thread, and the subscription is disposed with this
        // view model through RxLife.
        Observable.just("")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(s -> fetchScoresByType(mode, sportType, s))
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(this::publishScoreList);
    }

    private List fetchScoresByType(int mode, int sportType, String keyword) throws Exception {
        // Modes 1 and 2 return the repository's primary and secondary lists directly, mode 3 loads
        // asynchronously and waits, and any other mode returns an empty list.
        if (mode == 1) {
            return ScoreListRepository.getInstance(sportType).getPrimaryList();
        }
        if (mode == 2) {
            return ScoreListRepository.getInstance(sportType).getSecondaryList();
        }
        if (mode == 3) {
            final List<MultiItemEntity> results = new ArrayList<>();
            // The latch turns the callback into a blocking call, which runs on the IO thread
            // chosen in loadScores; onSuccess and onError both count it down.
            final CountDownLatch latch = new CountDownLatch(1);
            ScoreListRepository.getInstance(sportType).loadListAsync(new ResultLoader.Callback<List<MultiItemEntity>>() {
                @Override
                public void onSuccess(List<MultiItemEntity> result) {
                    if (result != null && !result.isEmpty()) {
                        results.addAll(result);
                    }
                    latch.countDown();
                }

                @Override
                public void onError(Exception e) {
                    latch.countDown();
                }
            });
            try {
                // Waits at most three seconds; when the wait times out, whatever results holds at
                // that point, possibly nothing, is returned.
                latch.await(3, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the thread can still see the interruption;
                // results is still returned.
                Thread.currentThread().interrupt();
            }
            return results;
        }
        return new ArrayList<>();
    }

    private void publishScoreList(List scores) throws Exception {
        List debugList = scores;
        // A null or empty input is replaced by a new empty list.
        if (scores == null || scores.isEmpty()) {
            debugList = new ArrayList();
        }
        scoreList.setData(debugList);
    }

    /**
     * 单独记录拉取扩展信息的时间 定时刷新用
     */
    private static void saveExtendsLoadTime(int sportType, MatchListExtendsResponse bean) throws Exception {
        // A null or empty response keeps the previous stamp, so the next timer load requests
        // again.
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

    /**
     * 今日赛程
     */
    public void fetchScoreList(Map<String, Object> params, final LoadMode loadMode, int sportType) {
        if (params == null) {
            params = new HashMap<>();
        }
        // Like the other fetchers, this writes into the caller's map; the same map then goes to
        // the static-info, extends, period/stats and odds requests.
        if (ApiClient.getUid() != null && ApiClient.getUid() > 0) {
            params.put("userId", ApiClient.getUid());
        }
        params.put("isFormated", 1);

        Observable api;
        Logger.logWithTag("robin4isHot", ".............................. status:" + sportType + " sportType:" + getSportType(params));

        // The V12 endpoint is used only when the sportType argument is 0 and the sport type in
        // params is 1 or 2. For example, argument 0 with params type 3, or argument 1 with type 1,
        // goes to MATCH_LIST_URL. Both paths use the same ScheduleParser.
        if (sportType == 0 && (getSportType(params) == 1 || getSportType(params) == 2)) {
            api = apiHelper.getApi(RxHttp.postJson(ApiClient.getBaseUrl() + ApiUrls.MATCH_LIST_V12_URL))
                    .addAll(params)
                    .asResponse(String.class)
                    .subscribeOn(Schedulers.io())
                    .map(new ScheduleParser(false, getSportType(params)));
            Logger.logWithTag("robin4isHot v12", ".............................. isHot:");
        }else{
            api = apiHelper.getApi(RxHttp.postJson(ApiClient.getBaseUrl() + ApiUrls.MATCH_LIST_URL))
                    .addAll(params)
                    .asResponse(String.class)
                    .subscribeOn(Schedulers.io())
                    .map(new ScheduleParser(false, getSportType(params)));
        }

        //各个数据拉取，放到一起拉取返回
        fetchStaticInfoForList(params, loadMode);
        fetchExtendsForList(params, loadMode);

        // Period/stats and odds failures are replaced by fallback objects, so only a schedule
        // failure reaches onScheduleError; the other merged items go to ScheduleResultConsumer in
        // arrival order.
        addDisposable(Observable.merge(api, requestPeriodAndStats(params).onErrorResumeNext(Observable.just(PeriodAndStatsFallback.create())), requestOdds(params).onErrorResumeNext(Observable.just(OddsFallback.create())))
                .subscribe(new ScheduleResultConsumer(params.toString(), scheduleToday, oddsData, loadMode), (ErrorConsumer) sError -> onScheduleError(loadMode, sError)));

        // Only sport type 1 also calls refreshLive, with the same map and load mode.
        if (getSportType(params) == 1) {
            refreshLive(params, loadMode);
        }
    }

    /**
     * 更新扩展信息
     */
    public void fetchExtendsForList(Map<String, Object> params, final LoadMode loadMode) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (ApiClient.getUid() != null && ApiClient.getUid() > 0) {
            params.put("userId", ApiClient.getUid());
        }
        params.put("isFormated", 1);
        // The throttle and the stamp are keyed on the sport type read from params, not on a
        // parameter.
        final int sportType = getSportType(params);//当前的球类标记
        if (loadMode == LoadMode.TIMER_LOADING) {//如果是定时刷新，检查距离上次刷新时间是否超过3分钟，没有的话直接返回，不刷新
            long lastTime = ExtendsRefreshTime.get(sportType);
            // The window is 180000 ms: a stamp 100 s old gives 100000 < 180000 and the request is
            // skipped, while a stamp of 0 or less always lets it through.
            if (System.currentTimeMillis() - lastTime < 3 * 60 * 1000 && lastTime > 0) {//距离上次加载时间在3分钟以内
                return;
            }
        }
        // onExtendsError does nothing, so a failed request leaves the stamp unchanged and the next
        // timer load retries.
        addDisposable(requestExtends(params)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> saveExtendsLoadTime(sportType, bean), (ErrorConsumer) sError -> onExtendsError(sError)));
    }

    /**
     * 更新赔率
     */
    public void fetchOddsForList(Map<String, Object> params, final LoadMode loadMode) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (ApiClient.getUid() != null && ApiClient.getUid() > 0) {
            params.put("userId", ApiClient.getUid());
        }
        params.put("isFormated", 1);
        // Odds are requested on every call whatever the LoadMode; the mode is only passed along
        // with the result or error on oddsData.
        addDisposable(requestOdds(params)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> onOddsLoaded(loadMode, bean), (ErrorConsumer) sError -> onOddsError(loadMode, sError)));
    }

    /**
     * 更新时段与统计数据
     */
    public void fetchPeriodAndStatsForList(Map<String, Object> params, final LoadMode loadMode) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (ApiClient.getUid() != null && ApiClient.getUid() > 0) {
            params.put("userId", ApiClient.getUid());
        }
        params.put("isFormated", 1);
        // No throttle here either; the result or error goes to periodAndStatsData with the
        // LoadMode.
        addDisposable(requestPeriodAndStats(params)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> onPeriodAndStatsLoaded(loadMode, bean), (ErrorConsumer) sError -> onPeriodAndStatsError(loadMode, sError)));
    }

    /**
     * 更新静态信息
     */
    public void fetchStaticInfoForList(Map<String, Object> params, final LoadMode loadMode) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (ApiClient.getUid() != null && ApiClient.getUid() > 0) {
            params.put("userId", ApiClient.getUid());
        }
        params.put("isFormated", 1);
        final int sportType = getSportType(params);//静态信息当前的球类标记
        if (loadMode == LoadMode.TIMER_LOADING) {//如果是定时刷新，检查距离上次刷新时间是否超过3分钟，没有的话直接返回，不刷新
            long lastTime = StaticInfoRefreshTime.get(sportType);
            // Same three-minute rule as extends, but kept on its own StaticInfoRefreshTime stamp,
            // so the two calls are throttled independently.
            if (System.currentTimeMillis() - lastTime < 3 * 60 * 1000 && lastTime > 0) {//距离上次加载时间在3分钟以内
                return;
            }
        }
        addDisposable(requestStaticInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> saveStaticInfoLoadTime(sportType, bean), (ErrorConsumer) sError -> onStaticInfoError(sError)));
    }

    public void applyPreloaded(PreloaderResult<MatchScheduleTodayResponse> loaderResult, LoadMode loadMode) {
        // Success posts the preloaded data and failure posts its code and message, both with
        // loadMode as the extra value.
        if (loaderResult.isSucceed()) {
            scheduleToday.setDataWithExtra(loaderResult.getData(), loadMode);
        } else {
            scheduleToday.setErrorWithExtra(loaderResult.getCode(), loaderResult.getMsg(), loadMode);
        }
    }

    private void onScheduleError(LoadMode loadMode, ErrorInfo errorInfo) throws Exception {
        scheduleToday.setErrorWithExtra(errorInfo.getErrorCode(), errorInfo.getErrorMsg(), loadMode);
    }

    private static void onExtendsError(ErrorInfo errorInfo) throws Exception {

    }

    private void onOddsLoaded(LoadMode loadMode, final MatchListOdsResponse oddsResponse) throws Exception {
        oddsData.setDataWithExtra(oddsResponse, loadMode);
    }

    private void onOddsError(LoadMode loadMode, ErrorInfo errorInfo) throws Exception {
        oddsData.setErrorWithExtra(errorInfo.getErrorCode(), errorInfo.getErrorMsg(), loadMode);
    }

    private void onPeriodAndStatsLoaded(LoadMode loadMode, MatchListPeriodAndStatsResponse periodAndStatsResponse) throws Exception {
        periodAndStatsData.setDataWithExtra(periodAndStatsResponse, loadMode);
    }

    private void onPeriodAndStatsError(LoadMode loadMode, ErrorInfo errorInfo) throws Exception {
        periodAndStatsData.setErrorWithExtra(errorInfo.getErrorCode(), errorInfo.getErrorMsg(), loadMode);
    }

    private static void onStaticInfoError(ErrorInfo errorInfo) throws Exception {

    }
}
