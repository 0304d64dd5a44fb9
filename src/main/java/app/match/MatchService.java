/*
 * Serves match data through an ARouter-registered MatchDataService. Each request reads the current
 * filter values from FilterUtils, turns them into request parameters and posts them as a form. The
 * ods, static-info and extends lists run fire-and-forget on the IO scheduler, pass through their
 * mappers and return to the main thread, where a non-empty ods or extends result records a refresh
 * time. The schedule, match detail and match state calls instead block the caller with
 * blockingFirst and wrap the outcome in a PreloaderResult.
 */
package app.match;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.api.ApiClient;
import com.valnetra.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.valnetra.sports.dsty.data.MatchItemBean;
import com.valnetra.sports.dsty.ui.f.bean.MatchListExtendsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListOdsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListStaticInfoResponse;
import com.valnetra.sports.dsty5.entity.PreloaderResult;

import io.reactivex.functions.Function;

import java.util.Map;

import matchlist.ExtendsListMapper;
import filter.FilterUtils;
import matchlist.OdsListMapper;
import matchlist.ScheduleTodayMapper;
import matchlist.StaticInfoListMapper;

import refresh.RefreshTimeRecorder;

import io.reactivex.schedulers.Schedulers;

import service.MatchDataService;

@Route(path = "/MATCH/match_service")
public class MatchService implements MatchDataService {
    /**
     * Shared by every request in this service; the base URL comes from the common ApiClient, the
     * path constants from this one.
     */
    ApiClient api = new ApiClient();

    @Override
    public void init(Context context) {

    }

    @Override
    public void requestOdsList() {
        // Filter values are read fresh on each call, so a filter change applies to the next
        // request without extra state here.
        Map<String, String> param = FilterUtils.getFilterParams();
        Map<String, String> realParam = FilterUtils.buildRequestParams(param);
        // The body is read as a list of raw strings and decoded by OdsListMapper on the IO
        // scheduler, so only the mapped MatchListOdsResponse reaches the main thread.
        api.getApi(rxhttp.RxHttp.postForm(com.valnetra.sports.common.api.ApiClient.getBaseUrl() + ApiClient.ODS_LIST_URL))
                .addAll(realParam)
                .asResponseList(String.class)
                .subscribeOn(Schedulers.io())
                .map(new OdsListMapper())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(MatchService::handleOdsResponse, (ErrorConsumer) MatchService::onOdsFailed);
    }

    private static void onOdsFailed(ErrorInfo errorInfo) throws Exception {

    }

    /**
     * Only a response with at least one row records the current time with RefreshTimeRecorder
     * under 1; a null response or empty list leaves the previous time as it was.
     */
    private static void handleOdsResponse(MatchListOdsResponse matchListResponse) throws Exception {
        if (matchListResponse == null) {
            return;
        }
        if (matchListResponse.dataList == null || matchListResponse.dataList.size() <= 0) {
            return;
        }
        long curTime = System.currentTimeMillis();
        RefreshTimeRecorder.record(1, curTime);
    }

    @Override
    public void requestStaticInfoList() {
        Map<String, String> param = FilterUtils.getFilterParams();
        Map<String, String> realParam = FilterUtils.buildRequestParams(param);
         api.getApi(rxhttp.RxHttp.postForm(com.valnetra.sports.common.api.ApiClient.getBaseUrl() + ApiClient.STATIC_INFO_LIST_URL))
                .addAll(realParam)
                .asResponseList(String.class)
                .subscribeOn(Schedulers.io())
                .map(new StaticInfoListMapper())
                 .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                 .subscribe(MatchService::onStaticInfoLoaded, (ErrorConsumer) MatchService::onStaticInfoFailed);
    }

    private static void onStaticInfoFailed(ErrorInfo errorInfo) throws Exception {

    }

    private static void onStaticInfoLoaded(MatchListStaticInfoResponse matchListResponse) throws Exception {
    }

    @Override
    public void requestExtendsList() {
        Map<String, String> param = FilterUtils.getFilterParams();
        Map<String, String> realParam = FilterUtils.buildRequestParams(param);
        api.getApi(rxhttp.RxHttp.postForm(com.valnetra.sports.common.api.ApiClient.getBaseUrl() + ApiClient.EXTENDS_LIST_URL))
                .addAll(realParam)
                .asResponseList(String.class)
                .subscribeOn(Schedulers.io())
                .map(new ExtendsListMapper())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(MatchService::handleExtendsResponse, (ErrorConsumer) MatchService::onExtendsFailed);
    }

    private static void onExtendsFailed(ErrorInfo errorInfo) throws Exception {

    }

    /**
     * Uses the same non-empty check as handleOdsResponse and passes the same first argument, 1, to
     * RefreshTimeRecorder.record.
     */
    private static void handleExtendsResponse(MatchListExtendsResponse matchListExtendsResponse) throws Exception {
        if (matchListExtendsResponse == null) {
            return;
        }
        if (matchListExtendsResponse.dataList == null || matchListExtendsResponse.dataList.size() <= 0) {
            return;
        }
        long curTime = System.currentTimeMillis();
        RefreshTimeRecorder.record(1, curTime);
    }

    /**
     * Blocks the calling thread until the schedule request finishes. The mapped response is
     * wrapped as a succeeded PreloaderResult; the error object given to blockingFirst is returned
     * only if the stream completes without emitting, while a stream error is rethrown by
     * blockingFirst. That error object is built before the request starts, whatever the outcome.
     */
    @Override
    public PreloaderResult requestScheduleToday() {
        Map<String, String> param = FilterUtils.getFilterParams();
        Map<String, String> realParam = FilterUtils.buildRequestParams(param);
        return api.getApi(rxhttp.RxHttp.postForm(com.valnetra.sports.common.api.ApiClient.getBaseUrl() + ApiClient.SCHEDULE_TODAY_URL))
                .addAll(realParam)
                .asResponse(String.class)
                .subscribeOn(Schedulers.io())
                .map(new ScheduleTodayMapper(true, 1))
                .map(new Function<MatchScheduleTodayResponse, PreloaderResult>() {
                    @Override
                    public PreloaderResult<MatchScheduleTodayResponse> apply(MatchScheduleTodayResponse matchScheduleTodayResponse) {
                        return PreloaderResult.buildSucceedObj(matchScheduleTodayResponse);
                    }
                })
                .blockingFirst(PreloaderResult.buildErrorObj());

    }

    /**
     * Same blocking pattern as requestScheduleToday, wrapping the MatchItemBean from
     * ApiClient.getMatchDetail.
     */
    @Override
    public PreloaderResult requestMatchDetail(int matchId) {
        return api.getMatchDetail(matchId)
                .map(new Function<MatchItemBean, PreloaderResult<MatchItemBean>>() {
                    @Override
                    public PreloaderResult<MatchItemBean> apply(MatchItemBean matchItemBean) {
                        return PreloaderResult.buildSucceedObj(matchItemBean);
                    }
                })
                .blockingFirst(PreloaderResult.buildErrorObj());
    }

    /**
     * The long match ID fills MATCH_STATE_URL's placeholder through String.format, and the Integer
     * reply is wrapped the same way; unlike the list requests, this chain sets no scheduler.
     */
    @Override
    public PreloaderResult requestMatchState(long matchId) {
        return api.getApi(rxhttp.RxHttp.get(String.format(ApiClient.MATCH_STATE_URL, matchId)))
                .asResponse(Integer.class)
                .map(new Function<Integer, PreloaderResult<Integer>>() {
                    @Override
                    public PreloaderResult<Integer> apply(Integer integer) {
                        return PreloaderResult.buildSucceedObj(integer);
                    }
                })
                .blockingFirst(PreloaderResult.buildErrorObj());
    }
}
