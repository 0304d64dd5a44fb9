/*
 * Loads the three parts of an e-sports tournament page, each into its own LiveDataWrap:
 * loadMatchData loads the header as one MatchDataItem, loadMatchList loads the match list, and
 * loadIntegral loads the standings. Each method builds a params map, sends it to its path through
 * ApiClient and routes a failure's code and message to setError on the same field. The id types
 * differ from call to call, so callers must pass each id in the form its method declares.
 */
package com.valnetra.sports.dsty3.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.data.MatchDataItem;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty3.model.MatchIntegral;
import com.valnetra.sports.dsty3.model.TournamentMatchListBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An e-sports tournament: its data (header), its match list and its standings.
 */
public class MatchDataVM extends BaseViewModel {
    static final String LOAD_MATCH_DATA_PATH = "/app/matchData/loadMatchData";
    static final String LOAD_MATCH_LIST_PATH = "/app/matchData/loadMatchList";
    static final String LOAD_INTEGRAL_PATH = "/app/matchData/loadIntegral";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<MatchDataItem> matchData = new LiveDataWrap<>();
    public LiveDataWrap<List<TournamentMatchListBean>> matchListData = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchIntegral>> integralData = new LiveDataWrap<>();

    public MatchDataVM(@NonNull Application application) {
        super(application);
    }

    /**
     * leagueId is a long here, while loadIntegral takes it as a String. The reply is parsed by
     * queryEntity into a single MatchDataItem.
     */
    public void loadMatchData(long leagueId, int sportId) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("sportId", sportId);
        addDisposable(api.queryEntity(true, params, LOAD_MATCH_DATA_PATH, MatchDataItem.class)
                .subscribe(data -> matchData.setData(data),
                        (ErrorConsumer) error -> matchData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** The matches of a tournament (matchId: the tournament's id), with the user's follows. */
    public void loadMatchList(int matchType, String matchId, String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchType", matchType);
        params.put("matchId", matchId);
        params.put("userId", userId);
        // userId is put into the map as given, next to the game type and the tournament id.
        addDisposable(api.queryEntityList(true, params, LOAD_MATCH_LIST_PATH, TournamentMatchListBean.class)
                .subscribe(data -> matchListData.setData(data),
                        (ErrorConsumer) error -> matchListData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** A tournament's standings (赛况): stage rows, a title row, then its teams. */
    public void loadIntegral(int sportId, String leagueId) {
        Map<String, Object> params = new HashMap<>();
        params.put("sportId", sportId);
        params.put("leagueId", leagueId);
        // The standings arrive as one flat list of MatchIntegral, which the page lays out in list
        // order.
        addDisposable(api.queryEntityList(true, params, LOAD_INTEGRAL_PATH, MatchIntegral.class)
                .subscribe(data -> integralData.setData(data),
                        (ErrorConsumer) error -> integralData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
