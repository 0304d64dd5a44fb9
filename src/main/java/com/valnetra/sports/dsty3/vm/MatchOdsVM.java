/*
 * Loads a match's odds. loadOdds fills oddsData with a list of MatchOdsItem for the match.
 * loadOddsLog fills logData with the change history of one company for that match. Both send their
 * ids as Strings through queryEntityList and put a failure's code and message on the same field
 * that would have held the data.
 */
package com.valnetra.sports.dsty3.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty3.model.MatchOdsItem;
import com.valnetra.sports.dsty3.model.MatchOdsLogData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Odds of an e-sports match: each company's initial and current odds, and one company's changes.
 */
public class MatchOdsVM extends BaseViewModel {
    static final String LOAD_ODDS_PATH = "/app/matchOds/loadOdds";
    static final String LOAD_ODDS_LOG_PATH = "/app/matchOds/loadOddsLog";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<MatchOdsItem>> oddsData = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchOdsLogData>> logData = new LiveDataWrap<>();

    public MatchOdsVM(@NonNull Application application) {
        super(application);
    }

    public void loadOdds(String matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        // Only the match id is sent; the list covers every company the reply includes.
        addDisposable(api.queryEntityList(true, params, LOAD_ODDS_PATH, MatchOdsItem.class)
                .subscribe(data -> oddsData.setData(data),
                        (ErrorConsumer) error -> oddsData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadOddsLog(String matchId, String companyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        // companyId narrows the log to one company; matchId must still name the same match.
        params.put("companyId", companyId);
        addDisposable(api.queryEntityList(true, params, LOAD_ODDS_LOG_PATH, MatchOdsLogData.class)
                .subscribe(data -> logData.setData(data),
                        (ErrorConsumer) error -> logData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
