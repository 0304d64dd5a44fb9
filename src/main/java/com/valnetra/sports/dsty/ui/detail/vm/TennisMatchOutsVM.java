/*
 * Fetches the three parts of a tennis match page separately: each request method takes the match
 * id, queries its own path and puts either the result or the error code and message into its own
 * LiveDataWrap, so the screen can observe them one by one. The events arrive as raw JSON and are
 * parsed here into a map of event lists. Every request is registered with addDisposable so the
 * base view model holds the subscriptions.
 */
package com.valnetra.sports.dsty.ui.detail.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.api.data.TennisMatchEventBean;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.im.entity.TennisMatchScore;
import com.valnetra.sports.common.im.entity.TennisStat;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Live page of a tennis match: score, statistics and events.
 */
public class TennisMatchOutsVM extends BaseViewModel {
    static final String REQUEST_SCORE_PATH = "/app/tennisMatchOuts/requestScore";
    static final String REQUEST_STATS_PATH = "/app/tennisMatchOuts/requestStats";
    static final String REQUEST_EVENTS_PATH = "/app/tennisMatchOuts/requestEvents";

    private final ApiClient api = new ApiClient();
    /**
     * Event lists keyed by the strings the server uses as top-level JSON keys; it has no getter,
     * unlike the other two.
     */
    public LiveDataWrap<Map<String, List<TennisMatchEventBean>>> eventsData = new LiveDataWrap<>();
    public LiveDataWrap<TennisMatchScore> scoreData = new LiveDataWrap<>();
    public LiveDataWrap<TennisStat> statData = new LiveDataWrap<>();

    public TennisMatchOutsVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<TennisMatchScore> getScoreData() {
        return scoreData;
    }

    public LiveDataWrap<TennisStat> getStatData() {
        return statData;
    }

    public void requestScore(int matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        // Each call starts a new request, so calling twice before the first answer posts both
        // answers in turn to scoreData.
        addDisposable(api.queryEntity(true, params, REQUEST_SCORE_PATH, TennisMatchScore.class)
                .subscribe(data -> scoreData.setData(data),
                        (ErrorConsumer) error -> scoreData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void requestStats(int matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        addDisposable(api.queryEntity(true, params, REQUEST_STATS_PATH, TennisStat.class)
                .subscribe(data -> statData.setData(data),
                        (ErrorConsumer) error -> statData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void requestEvents(int matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        // Asked for as a String because the body is a map of lists, which queryEntity's single
        // class argument cannot describe; the Gson TypeToken below supplies the generic type
        // instead.
        addDisposable(api.queryEntity(true, params, REQUEST_EVENTS_PATH, String.class)
                .map(json -> {
                    Map<String, List<TennisMatchEventBean>> map = new com.google.gson.Gson().fromJson(json,
                            new com.google.gson.reflect.TypeToken<Map<String, List<TennisMatchEventBean>>>() {
                            }.getType());
                    // Gson returns null for an empty body or the JSON literal null, so observers
                    // get an empty map rather than null.
                    return map == null ? new java.util.HashMap<String, List<TennisMatchEventBean>>() : map;
                })
                .subscribe(data -> eventsData.setData(data),
                        (ErrorConsumer) error -> eventsData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
