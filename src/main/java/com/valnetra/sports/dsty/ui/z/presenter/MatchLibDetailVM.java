/*
 * Backs a league's pages in the match library: info, seasons, follow and unfollow, rounds and
 * schedule, best lists, team statistics and archives. Each public method builds a parameter map,
 * calls its endpoint through the shared ApiClient, and routes the answer or the error code and
 * message into a LiveDataWrap the pages observe. Best lists and archives each have a team LiveData
 * and a player LiveData, chosen by bestType, so both kinds can be loaded without one overwriting
 * the other. Follow and unfollow also report into separate LiveDatas.
 */
package com.valnetra.sports.dsty.ui.z.presenter;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.api.data.AttentionResultBean;
import com.valnetra.sports.baselib.api.data.LeagueInfo;
import com.valnetra.sports.baselib.api.data.MatchLibBest;
import com.valnetra.sports.baselib.api.data.MatchLibSeason;
import com.valnetra.sports.baselib.api.data.RoundInfoResponse;
import com.valnetra.sports.baselib.api.data.ScheduleMatchResponse;
import com.valnetra.sports.baselib.api.data.TeamArchive;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.baselib.api.data.MatchLibInfoSeasonTeamStatItem;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A league in the match library: league info and seasons, follow/unfollow, rounds and schedule, best lists and team archives.
 */
public class MatchLibDetailVM extends BaseViewModel {
    static final String LOAD_LEAGUE_INFO_PATH = "/app/matchLibDetail/loadLeagueInfo";
    static final String LOAD_SEASONS_PATH = "/app/matchLibDetail/loadSeasons";
    static final String ADD_ATTENTION_PATH = "/app/matchLibDetail/addAttention";
    static final String REMOVE_ATTENTION_PATH = "/app/matchLibDetail/removeAttention";
    static final String LOAD_MATCHES_PATH = "/app/matchLibDetail/loadMatches";
    static final String LOAD_ROUNDS_PATH = "/app/matchLibDetail/loadRounds";
    static final String LOAD_BEST_LIST_PATH = "/app/matchLibDetail/loadBestList";
    static final String LOAD_TEAM_ARCHIVES_PATH = "/app/matchLibDetail/loadTeamArchives";

    /**
     * One client serves every request of this view model.
     */
    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<MatchLibSeason>> seasonsData = new LiveDataWrap<>();
    public LiveDataWrap<LeagueInfo> leagueInfoData = new LiveDataWrap<>();
    /**
     * Add and remove each have their own LiveData, so an observer can tell which action an answer
     * belongs to.
     */
    public LiveDataWrap<AttentionResultBean> attentionAddData = new LiveDataWrap<>();
    public LiveDataWrap<AttentionResultBean> attentionRemoveData = new LiveDataWrap<>();
    public LiveDataWrap<RoundInfoResponse> roundInfoResult = new LiveDataWrap<>();
    public LiveDataWrap<ScheduleMatchResponse> scheduleResult = new LiveDataWrap<>();
    public LiveDataWrap<List<TeamArchive>> teamArchivesTeam = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibBest>> bestListTeam = new LiveDataWrap<>();
    public LiveDataWrap<List<TeamArchive>> teamArchivesPlayer = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibBest>> bestListPlayer = new LiveDataWrap<>();

    public MatchLibDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The answer is a single object, fetched with queryEntity; the list loads use queryEntityList.
     */
    public void loadLeagueInfo(String leagueId) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        addDisposable(api.queryEntity(true, params, LOAD_LEAGUE_INFO_PATH, LeagueInfo.class)
                .subscribe(data -> leagueInfoData.setData(data),
                        (ErrorConsumer) error -> leagueInfoData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadSeasons(String leagueId) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        addDisposable(api.queryEntityList(true, params, LOAD_SEASONS_PATH, MatchLibSeason.class)
                .subscribe(data -> seasonsData.setData(data),
                        (ErrorConsumer) error -> seasonsData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Takes the same parameters as removeAttention; only the path and the target LiveData differ.
     */
    public void addAttention(String leagueId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("sportType", sportType);
        addDisposable(api.queryEntity(true, params, ADD_ATTENTION_PATH, AttentionResultBean.class)
                .subscribe(data -> attentionAddData.setData(data),
                        (ErrorConsumer) error -> attentionAddData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void removeAttention(String leagueId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("sportType", sportType);
        addDisposable(api.queryEntity(true, params, REMOVE_ATTENTION_PATH, AttentionResultBean.class)
                .subscribe(data -> attentionRemoveData.setData(data),
                        (ErrorConsumer) error -> attentionRemoveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * All five filters go into the map as given. A HashMap keeps null values, so a missing group
     * or round is still present as a key.
     */
    public void loadMatches(String seasonId, String groupId, String round, String boValue, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("seasonId", seasonId);
        params.put("groupId", groupId);
        params.put("round", round);
        params.put("boValue", boValue);
        params.put("sportType", sportType);
        addDisposable(api.queryEntity(true, params, LOAD_MATCHES_PATH, ScheduleMatchResponse.class)
                .subscribe(data -> scheduleResult.setData(data),
                        (ErrorConsumer) error -> scheduleResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Expects one RoundInfoResponse object for the season, delivered to roundInfoResult.
     */
    public void loadRounds(String seasonId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("seasonId", seasonId);
        params.put("sportType", sportType);
        addDisposable(api.queryEntity(true, params, LOAD_ROUNDS_PATH, RoundInfoResponse.class)
                .subscribe(data -> roundInfoResult.setData(data),
                        (ErrorConsumer) error -> roundInfoResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadBestList(String seasonId, int statType, int sportType, int bestType, int matchFilter) {
        Map<String, Object> params = new HashMap<>();
        params.put("seasonId", seasonId);
        params.put("statType", statType);
        params.put("sportType", sportType);
        params.put("bestType", bestType);
        params.put("matchFilter", matchFilter);
        // bestType 2 routes the answer to bestListPlayer and any other value to bestListTeam, so
        // bestType 1 fills the team list. The target is chosen before subscribing, so the callback
        // writes to the LiveData that matched this call.
        LiveDataWrap<List<MatchLibBest>> bestList = bestType == 2 ? bestListPlayer : bestListTeam;
        // statType and matchFilter are passed through untouched, alongside seasonId and sportType.
        addDisposable(api.queryEntityList(true, params, LOAD_BEST_LIST_PATH, MatchLibBest.class)
                .subscribe(data -> bestList.setData(data),
                        (ErrorConsumer) error -> bestList.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    static final String LOAD_TEAM_STATS_PATH = "/app/matchLibDetail/loadTeamStats";
    /**
     * Fed only by loadTeamStats.
     */
    public LiveDataWrap<List<MatchLibInfoSeasonTeamStatItem>> teamStats = new LiveDataWrap<>();

    /** Per statistic the season's best and worst team (league data tab). */
    public void loadTeamStats(String seasonId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("seasonId", seasonId);
        params.put("sportType", sportType);
        addDisposable(api.queryEntityList(true, params, LOAD_TEAM_STATS_PATH, MatchLibInfoSeasonTeamStatItem.class)
                .subscribe(data -> teamStats.setData(data),
                        (ErrorConsumer) error -> teamStats.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * This request carries no season or league id, only bestType and sportType.
     */
    public void loadTeamArchives(int bestType, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("bestType", bestType);
        params.put("sportType", sportType);
        // Uses the same split as loadBestList: 2 goes to the player archives and anything else to
        // the team archives.
        LiveDataWrap<List<TeamArchive>> archives = bestType == 2 ? teamArchivesPlayer : teamArchivesTeam;
        addDisposable(api.queryEntityList(true, params, LOAD_TEAM_ARCHIVES_PATH, TeamArchive.class)
                .subscribe(data -> archives.setData(data),
                        (ErrorConsumer) error -> archives.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
