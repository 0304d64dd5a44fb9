package com.valnetra.sports.dsty.ui.f.vm;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty.ui.f.bean.MatchEventListResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListExtendsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListOdsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListPeriodAndStatsResponse;
import com.valnetra.sports.dsty.ui.f.bean.MatchListStaticInfoResponse;

import java.util.Map;

import io.reactivex.Observable;

import y8.LoadMode;

/**
 * Base of the score-list view models: the requests for the partial feeds of a match list (static
 * info, extends, odds, period/stats, live events) and the LiveData they are published on.
 */
public class BaseScoreVM extends BaseViewModel {
    static final String STATIC_INFO_PATH = "/app/match/list/staticInfo";
    static final String EXTENDS_PATH = "/app/match/list/extends";
    static final String ODDS_PATH = "/app/match/list/odds";
    static final String PERIOD_AND_STATS_PATH = "/app/match/list/periodAndStats";
    static final String EVENTS_PATH = "/app/match/list/events";

    protected final ApiClient apiHelper = new ApiClient();

    public LiveDataWrap<MatchListStaticInfoResponse> staticInfoData = new LiveDataWrap<>();
    public LiveDataWrap<MatchListExtendsResponse> extendsData = new LiveDataWrap<>();
    public LiveDataWrap<MatchListOdsResponse> oddsData = new LiveDataWrap<>();
    public LiveDataWrap<MatchListPeriodAndStatsResponse> periodAndStatsData = new LiveDataWrap<>();
    public LiveDataWrap<MatchEventListResponse> eventData = new LiveDataWrap<>();

    public BaseScoreVM(@NonNull Application application) {
        super(application);
    }

    /** The "sportType" entry of the request params; 1 (football) when absent or not a number. */
    protected int getSportType(Map<String, Object> params) {
        Object value = params == null ? null : params.get("sportType");
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 1 : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Static info of the listed matches; each result is also published on staticInfoData. */
    protected Observable<MatchListStaticInfoResponse> requestStaticInfo(Map<String, Object> params) {
        return apiHelper.queryEntity(false, params, STATIC_INFO_PATH, MatchListStaticInfoResponse.class)
                .doOnNext(staticInfoData::setData);
    }

    /** Extended info of the listed matches; each result is also published on extendsData. */
    protected Observable<MatchListExtendsResponse> requestExtends(Map<String, Object> params) {
        return apiHelper.queryEntity(false, params, EXTENDS_PATH, MatchListExtendsResponse.class)
                .doOnNext(extendsData::setData);
    }

    protected Observable<MatchListOdsResponse> requestOdds(Map<String, Object> params) {
        return apiHelper.queryEntity(false, params, ODDS_PATH, MatchListOdsResponse.class);
    }

    /** Period/stats of the listed matches; each result is also published on periodAndStatsData. */
    protected Observable<MatchListPeriodAndStatsResponse> requestPeriodAndStats(Map<String, Object> params) {
        return apiHelper.queryEntity(false, params, PERIOD_AND_STATS_PATH, MatchListPeriodAndStatsResponse.class)
                .doOnNext(periodAndStatsData::setData);
    }

    /** Reloads the live events of the listed matches and publishes them on eventData. */
    protected void refreshLive(Map<String, Object> params, LoadMode loadMode) {
        addDisposable(apiHelper.queryEntity(false, params, EVENTS_PATH, MatchEventListResponse.class)
                .subscribe(data -> eventData.setDataWithExtra(data, loadMode),
                        (ErrorConsumer) error -> eventData.setErrorWithExtra(error.getErrorCode(), error.getErrorMsg(), loadMode)));
    }

    /** Releases this view model's requests when the given screen is destroyed. */
    public void attach(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                release();
            }
        });
    }
}
