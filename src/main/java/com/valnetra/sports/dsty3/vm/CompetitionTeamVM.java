package com.valnetra.sports.dsty3.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.data.CompetetionDataBean;
import com.valnetra.sports.baselib.data.PageResponse;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty3.model.CompetetionRecentMatchBean;
import com.valnetra.sports.dsty3.model.CompetetionTeamHonorStatisticsBean;
import com.valnetra.sports.dsty3.model.CompetetionTeamInfoBean;
import com.valnetra.sports.dsty3.model.CompetitionTeamMemberBean;
import com.valnetra.sports.dsty3.model.PlayerDetailInfoData;
import com.valnetra.sports.dsty3.model.TeamtournamentBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * E-sports team and player pages: team detail and info pages, honours, members, recent matches, tournaments and player detail.
 */
public class CompetitionTeamVM extends BaseViewModel {
    static final String LOAD_PLAYER_DETAIL_PATH = "/app/competitionTeam/loadPlayerDetail";
    static final String LOAD_TEAM_TOURNAMENTS_PATH = "/app/competitionTeam/loadTeamTournaments";
    static final String LOAD_TEAM_DETAIL_PATH = "/app/competitionTeam/loadTeamDetail";
    static final String LOAD_TEAM_INFO_PAGE_PATH = "/app/competitionTeam/loadTeamInfoPage";
    static final String LOAD_HONOR_STATISTICS_PATH = "/app/competitionTeam/loadHonorStatistics";
    static final String LOAD_TEAM_MEMBERS_PATH = "/app/competitionTeam/loadTeamMembers";
    static final String LOAD_RECENT_MATCHES_PATH = "/app/competitionTeam/loadRecentMatches";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<PlayerDetailInfoData> playerDetailData = new LiveDataWrap<>();
    public LiveDataWrap<List<TeamtournamentBean>> teamTournamentData = new LiveDataWrap<>();
    public LiveDataWrap<CompetetionDataBean> teamDetail = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<CompetetionTeamInfoBean>> teamInfoPageData = new LiveDataWrap<>();
    public LiveDataWrap<CompetetionTeamHonorStatisticsBean> honorStatisticsData = new LiveDataWrap<>();
    public LiveDataWrap<List<CompetitionTeamMemberBean>> teamMemberData = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<CompetetionRecentMatchBean>> recentMatchData = new LiveDataWrap<>();

    public CompetitionTeamVM(@NonNull Application application) {
        super(application);
    }

    public void loadPlayerDetail(int matchType, String playerId, String teamId, String tournamentId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchType", matchType);
        params.put("playerId", playerId);
        params.put("teamId", teamId);
        params.put("tournamentId", tournamentId);
        params.put("page", page);
        addDisposable(api.queryEntity(true, params, LOAD_PLAYER_DETAIL_PATH, PlayerDetailInfoData.class)
                .subscribe(data -> playerDetailData.setData(data),
                        (ErrorConsumer) error -> playerDetailData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadTeamTournaments(int matchType, String teamId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchType", matchType);
        params.put("teamId", teamId);
        addDisposable(api.queryEntityList(true, params, LOAD_TEAM_TOURNAMENTS_PATH, TeamtournamentBean.class)
                .subscribe(data -> teamTournamentData.setData(data),
                        (ErrorConsumer) error -> teamTournamentData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadTeamDetail(int sportId, int leagueId, int p2, int p3) {
        Map<String, Object> params = new HashMap<>();
        params.put("sportId", sportId);
        params.put("leagueId", leagueId);
        params.put("p2", p2);
        params.put("p3", p3);
        addDisposable(api.queryEntity(true, params, LOAD_TEAM_DETAIL_PATH, CompetetionDataBean.class)
                .subscribe(data -> teamDetail.setData(data),
                        (ErrorConsumer) error -> teamDetail.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadTeamInfoPage(int sportId, int leagueId, int startPageNum, int p3) {
        Map<String, Object> params = new HashMap<>();
        params.put("sportId", sportId);
        params.put("leagueId", leagueId);
        params.put("startPageNum", startPageNum);
        params.put("p3", p3);
        addDisposable(api.queryEntity(true, params, LOAD_TEAM_INFO_PAGE_PATH, PageResponse.class)
                .subscribe(data -> teamInfoPageData.setData(data),
                        (ErrorConsumer) error -> teamInfoPageData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadHonorStatistics(int sportId, int leagueId) {
        Map<String, Object> params = new HashMap<>();
        params.put("sportId", sportId);
        params.put("leagueId", leagueId);
        addDisposable(api.queryEntity(true, params, LOAD_HONOR_STATISTICS_PATH, CompetetionTeamHonorStatisticsBean.class)
                .subscribe(data -> honorStatisticsData.setData(data),
                        (ErrorConsumer) error -> honorStatisticsData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadTeamMembers(long leagueId, int sportId) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("sportId", sportId);
        addDisposable(api.queryEntityList(true, params, LOAD_TEAM_MEMBERS_PATH, CompetitionTeamMemberBean.class)
                .subscribe(data -> teamMemberData.setData(data),
                        (ErrorConsumer) error -> teamMemberData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** One page of the team's recent (recentMatch) or upcoming matches. */
    public void loadRecentMatches(int sportId, int leagueId, int page, boolean recentMatch) {
        Map<String, Object> params = new HashMap<>();
        params.put("sportId", sportId);
        params.put("leagueId", leagueId);
        params.put("pageNum", page);
        params.put("recentMatch", recentMatch);
        addDisposable(api.queryEntity(true, params, LOAD_RECENT_MATCHES_PATH, PageResponse.class)
                .subscribe(data -> recentMatchData.setData(data),
                        (ErrorConsumer) error -> recentMatchData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
