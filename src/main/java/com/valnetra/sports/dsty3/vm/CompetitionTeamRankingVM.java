/*
 * Loads one tournament's team ranking. loadRanking sends leagueId and sportId to the ranking path
 * and posts either the list, or the error's code and message, into rankingData, which a page
 * observes. The subscription is handed to addDisposable.
 */
package com.valnetra.sports.dsty3.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty3.model.CompetitionTeamRankingBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ranking of e-sports teams in a tournament.
 */
public class CompetitionTeamRankingVM extends BaseViewModel {
    static final String LOAD_RANKING_PATH = "/app/competitionTeamRanking/loadRanking";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<CompetitionTeamRankingBean>> rankingData = new LiveDataWrap<>();

    public CompetitionTeamRankingVM(@NonNull Application application) {
        super(application);
    }

    public void loadRanking(long leagueId, int sportId) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("sportId", sportId);
        // The ErrorConsumer cast makes the error lambda an ErrorConsumer, whose error argument
        // carries the getErrorCode and getErrorMsg used here.
        addDisposable(api.queryEntityList(true, params, LOAD_RANKING_PATH, CompetitionTeamRankingBean.class)
                .subscribe(data -> rankingData.setData(data),
                        (ErrorConsumer) error -> rankingData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
