/*
 * Loads two lists of KogLeague from two server paths: one keyed by a match and a league type, the
 * other by a date and a league type. Each is posted to its own LiveDataWrap through the same
 * setData and setError pattern as the other detail view models. The two fields hold the same type
 * but no method writes both, so observers of one are never fed the other's list.
 */
package com.valnetra.sports.dsty3.vm.kog;

import com.valnetra.sports.common.data.bean.MatchInfo;
import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty3.model.kog.KogLeague;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * KOG match detail: the leagues list.
 */
public class KogDetailVM extends BaseViewModel {
    static final String REQUEST_LEAGUES_PATH = "/app/kogDetail/requestLeagues";
    static final String LOAD_LEAGUES_PATH = "/app/kogDetail/loadLeagues";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<KogLeague>> leagueLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<KogLeague>> leagues = new LiveDataWrap<>();

    public KogDetailVM(@NonNull Application application) {
        super(application);
    }

    /** Leagues related to the match, posted to {@link #leagueLiveData}. */
    public void requestLeagues(MatchInfo matchInfo, String leagueType) {
        Map<String, Object> params = new HashMap<>();
        // A null MatchInfo sends an empty matchId instead of throwing, so the request still goes
        // out.
        params.put("matchId", matchInfo == null ? "" : matchInfo.getMatchId());
        params.put("leagueType", leagueType);
        addDisposable(api.queryEntityList(true, params, REQUEST_LEAGUES_PATH, KogLeague.class)
                .subscribe(data -> leagueLiveData.setData(data),
                        (ErrorConsumer) error -> leagueLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadLeagues(String matchDate, String leagueType) {
        // matchDate is sent exactly as the caller passes it; nothing here parses or formats it.
        Map<String, Object> params = new HashMap<>();
        params.put("matchDate", matchDate);
        params.put("leagueType", leagueType);
        addDisposable(api.queryEntityList(true, params, LOAD_LEAGUES_PATH, KogLeague.class)
                .subscribe(data -> leagues.setData(data),
                        (ErrorConsumer) error -> leagues.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
