package com.valnetra.sports.dsty3.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.data.MatchDataItem;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty3.model.TournamentMatchListBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * E-sports match data and the match list of a tournament.
 */
public class MatchDataVM extends BaseViewModel {
    static final String LOAD_MATCH_DATA_PATH = "/app/matchData/loadMatchData";
    static final String LOAD_MATCH_LIST_PATH = "/app/matchData/loadMatchList";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<MatchDataItem> matchData = new LiveDataWrap<>();
    public LiveDataWrap<List<TournamentMatchListBean>> matchListData = new LiveDataWrap<>();

    public MatchDataVM(@NonNull Application application) {
        super(application);
    }

    public void loadMatchData(long leagueId, int sportId) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("sportId", sportId);
        addDisposable(api.queryEntity(true, params, LOAD_MATCH_DATA_PATH, MatchDataItem.class)
                .subscribe(data -> matchData.setData(data),
                        (ErrorConsumer) error -> matchData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadMatchList(int matchType, String matchId, String p2) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchType", matchType);
        params.put("matchId", matchId);
        params.put("p2", p2);
        addDisposable(api.queryEntityList(true, params, LOAD_MATCH_LIST_PATH, TournamentMatchListBean.class)
                .subscribe(data -> matchListData.setData(data),
                        (ErrorConsumer) error -> matchListData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
