/*
 * Loads the data behind e-sports team and player pages. Each public load method fills a params map
 * from its arguments, sends it to one path constant, and delivers the parsed reply, or the error's
 * code and message, into its own LiveDataWrap, so a page observes only the fields it needs. Single
 * objects go through queryEntity and lists through queryEntityList. The two paged replies, a
 * team's honours and its matches, go through the private page helper. The calls are independent:
 * none reads state left by another, and every subscription is passed to addDisposable.
 */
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

import parse.TypeParser;
import rxhttp.RxHttp;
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
    static final String LOAD_TEAM_DATA_PATH = "/app/competitionTeam/loadTeamData";
    static final String LOAD_TEAM_INFO_PATH = "/app/competitionTeam/loadTeamInfo";

    private final ApiClient api = new ApiClient();
    /**
     * Each of these fields is written only by its one load method, for success and failure alike.
     */
    public LiveDataWrap<PlayerDetailInfoData> playerDetailData = new LiveDataWrap<>();
    public LiveDataWrap<List<TeamtournamentBean>> teamTournamentData = new LiveDataWrap<>();
    /**
     * teamDetail holds a whole CompetetionDataBean, while teamData holds only a list of its nested
     * DataType.
     */
    public LiveDataWrap<CompetetionDataBean> teamDetail = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<CompetetionTeamInfoBean>> teamInfoPageData = new LiveDataWrap<>();
    public LiveDataWrap<CompetetionTeamHonorStatisticsBean> honorStatisticsData = new LiveDataWrap<>();
    public LiveDataWrap<List<CompetitionTeamMemberBean>> teamMemberData = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<CompetetionRecentMatchBean>> recentMatchData = new LiveDataWrap<>();
    public LiveDataWrap<List<CompetetionDataBean.DataType>> teamData = new LiveDataWrap<>();
    public LiveDataWrap<List<CompetetionTeamInfoBean>> teamInfoData = new LiveDataWrap<>();

    public CompetitionTeamVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Unlike the other team calls, the ids here are Strings, the game is given as matchType and
     * not sportId, and the page number goes under the key page rather than pageNum.
     */
    public void loadPlayerDetail(int matchType, String playerId, String teamId, String tournamentId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchType", matchType);
        params.put("playerId", playerId);
        params.put("teamId", teamId);
        params.put("tournamentId", tournamentId);
        params.put("page", page);
        // The reply is parsed as one PlayerDetailInfoData object, not as a list.
        addDisposable(api.queryEntity(true, params, LOAD_PLAYER_DETAIL_PATH, PlayerDetailInfoData.class)
                .subscribe(data -> playerDetailData.setData(data),
                        (ErrorConsumer) error -> playerDetailData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadTeamTournaments(int matchType, String teamId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchType", matchType);
        params.put("teamId", teamId);
        // The tournaments come back as a list of TeamtournamentBean for the given game and team.
        addDisposable(api.queryEntityList(true, params, LOAD_TEAM_TOURNAMENTS_PATH, TeamtournamentBean.class)
                .subscribe(data -> teamTournamentData.setData(data),
                        (ErrorConsumer) error -> teamTournamentData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** A team's header (tournamentId -1: over all tournaments). */
    public void loadTeamDetail(int sportId, int teamId, int tournamentId, int pageNum) {
        // pageNum is sent with this request, yet the reply is parsed as a single
        // CompetetionDataBean and not as a page.
        Map<String, Object> params = new HashMap<>();
        params.put("sportId", sportId);
        params.put("teamId", teamId);
        params.put("tournamentId", tournamentId);
        params.put("pageNum", pageNum);
        addDisposable(api.queryEntity(true, params, LOAD_TEAM_DETAIL_PATH, CompetetionDataBean.class)
                .subscribe(data -> teamDetail.setData(data),
                        (ErrorConsumer) error -> teamDetail.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** One page of a team's honours. */
    public void loadTeamInfoPage(int sportId, int teamId, int pageNum, int pageSize) {
        // This is the only paged call here that sends pageSize; loadRecentMatches sends only
        // pageNum.
        Map<String, Object> params = new HashMap<>();
        params.put("sportId", sportId);
        params.put("teamId", teamId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // The empty braces make an anonymous TypeParser subclass, which is what lets the row type
        // CompetetionTeamInfoBean survive to parsing.
        addDisposable(page(LOAD_TEAM_INFO_PAGE_PATH, params, new TypeParser<PageResponse<CompetetionTeamInfoBean>>() {
                })
                .subscribe(data -> teamInfoPageData.setData(data),
                        (ErrorConsumer) error -> teamInfoPageData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadHonorStatistics(int sportId, int teamId) {
        Map<String, Object> params = new HashMap<>();
        params.put("sportId", sportId);
        params.put("teamId", teamId);
        // Parsed as one CompetetionTeamHonorStatisticsBean, the summary counterpart to the paged
        // honours of loadTeamInfoPage.
        addDisposable(api.queryEntity(true, params, LOAD_HONOR_STATISTICS_PATH, CompetetionTeamHonorStatisticsBean.class)
                .subscribe(data -> honorStatisticsData.setData(data),
                        (ErrorConsumer) error -> honorStatisticsData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Members are keyed by leagueId and sportId, not by a team id, and leagueId is sent as a long.
     */
    public void loadTeamMembers(long leagueId, int sportId) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("sportId", sportId);
        addDisposable(api.queryEntityList(true, params, LOAD_TEAM_MEMBERS_PATH, CompetitionTeamMemberBean.class)
                .subscribe(data -> teamMemberData.setData(data),
                        (ErrorConsumer) error -> teamMemberData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** One page of the team's recent (recentMatch) or upcoming matches. */
    public void loadRecentMatches(int sportId, int teamId, int page, boolean recentMatch) {
        // Both recent and upcoming matches use the same path and field; only the recentMatch flag
        // tells them apart, so an observer of recentMatchData sees either kind.
        Map<String, Object> params = new HashMap<>();
        params.put("sportId", sportId);
        params.put("teamId", teamId);
        params.put("pageNum", page);
        params.put("recentMatch", recentMatch);
        addDisposable(page(LOAD_RECENT_MATCHES_PATH, params, new TypeParser<PageResponse<CompetetionRecentMatchBean>>() {
                })
                .subscribe(data -> recentMatchData.setData(data),
                        (ErrorConsumer) error -> recentMatchData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** A team's data sections (statistics, graph, hero table, maps). */
    public void loadTeamData(int sportId, int teamId) {
        Map<String, Object> params = new HashMap<>();
        params.put("sportId", sportId);
        params.put("teamId", teamId);
        // Only the DataType sections are parsed, as a list, into teamData.
        addDisposable(api.queryEntityList(true, params, LOAD_TEAM_DATA_PATH, CompetetionDataBean.DataType.class)
                .subscribe(data -> teamData.setData(data),
                        (ErrorConsumer) error -> teamData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** A team's honours and its transfers in (transfer 0) or out (1), each under its title row. */
    public void loadTeamInfo(int sportId, int teamId, int transfer) {
        // transfer is sent as given, as an int.
        Map<String, Object> params = new HashMap<>();
        params.put("sportId", sportId);
        params.put("teamId", teamId);
        params.put("transfer", transfer);
        addDisposable(api.queryEntityList(true, params, LOAD_TEAM_INFO_PATH, CompetetionTeamInfoBean.class)
                .subscribe(data -> teamInfoData.setData(data),
                        (ErrorConsumer) error -> teamInfoData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** A paged reply parsed to its row type (a plain PageResponse would leave its rows as maps). */
    private <T> io.reactivex.Observable<T> page(String path, Map<String, Object> params, TypeParser<T> parser) {
        // addAll copies every entry of params into the GET request. subscribeOn moves the network
        // call to the io scheduler, and observeOn brings the result back to the main thread, where
        // each caller's subscribe sets its LiveDataWrap.
        return api.getApi(RxHttp.get(ApiClient.getBaseUrl() + path)).addAll(params).asParser(parser)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
