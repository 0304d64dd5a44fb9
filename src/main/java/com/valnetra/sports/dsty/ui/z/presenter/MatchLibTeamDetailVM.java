/*
 * Loads everything a team page shows and sends follow and unfollow requests, publishing each reply
 * on its own public LiveData field. The data covers base info, overview, seasons and transfer
 * years, transfers, schedule, line-ups, coach, player stats and season stats. Each method fills a
 * fresh map with the team id and the filters it needs, calls the ApiClient with a fixed path and
 * reply type, and hands the subscription to addDisposable. The methods are independent and can be
 * called in any order. Some fields are shared: followResult serves both follow and unfollow, and
 * loadTeamInfo fills both teamDetail and teamInfoData. A second constructor lets a screen tie
 * release() to its own lifecycle.
 */
package com.valnetra.sports.dsty.ui.z.presenter;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import android.app.Application;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import com.valnetra.sports.baselib.api.data.TeamDataBasketPlayer;
import com.valnetra.sports.baselib.api.data.Coach;
import com.valnetra.sports.baselib.api.data.LineupPlayer;
import com.valnetra.sports.baselib.api.data.MatchLibTeamBaseInfo;
import com.valnetra.sports.baselib.api.data.MatchLibTeamSeason;
import com.valnetra.sports.baselib.api.data.MatchLibTeamTabSelect;
import com.valnetra.sports.baselib.api.data.PlayerTransfer;
import com.valnetra.sports.baselib.api.data.ScheduleMatch;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.baselib.api.data.TeamDataPlayer;
import com.valnetra.sports.dsty.data.TeamOverview;
import com.valnetra.sports.baselib.api.entity.TeamIntegralRank;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A team in the match library: base info, seasons, transfers, schedule, line-up and coach, and follow/unfollow of the team.
 */
public class MatchLibTeamDetailVM extends BaseViewModel {
    /**
     * Path constants are spread through the class. Those declared at its end are read inside
     * methods above them, which Java allows for static fields.
     */
    static final String LOAD_TRANSFERS_PATH = "/app/matchlib/team/transfers";
    static final String FOLLOW_TEAM_PATH = "/app/matchlib/team/follow";
    static final String UNFOLLOW_TEAM_PATH = "/app/matchlib/team/unfollow";
    static final String LOAD_SCHEDULE_PATH = "/app/matchlib/team/schedule";
    static final String LOAD_SEASONS_PATH = "/app/matchlib/team/seasonTabs";
    static final String LOAD_LINEUP_PATH = "/app/matchlib/team/lineup";
    static final String LOAD_COACH_PATH = "/app/matchlib/team/coach";

    private final ApiClient api = new ApiClient();
    /**
     * Holds the same object as teamInfoData but has no error state: when loadTeamInfo fails, this
     * keeps its previous value.
     */
    public MutableLiveData<MatchLibTeamBaseInfo> teamDetail = new MutableLiveData<>();
    public LiveDataWrap<MatchLibTeamBaseInfo> teamInfoData = new LiveDataWrap<>();
    /**
     * The two-argument loadSeasons fills two fields: seasons gets the transfer years and
     * seasonsData the team's seasons. seasonList, despite the similar name, is filled by the
     * three-argument loadSeasons.
     */
    public LiveDataWrap<List<MatchLibTeamSeason>> seasonsData = new LiveDataWrap<>();
    public LiveDataWrap<List<Integer>> seasons = new LiveDataWrap<>();
    public LiveDataWrap<PlayerTransfer> transfers = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibTeamTabSelect>> seasonList = new LiveDataWrap<>();
    public LiveDataWrap<List<ScheduleMatch>> scheduleMatches = new LiveDataWrap<>();
    public LiveDataWrap<Coach> coachInfo = new LiveDataWrap<>();
    public LiveDataWrap<List<LineupPlayer>> lineupPlayers = new LiveDataWrap<>();
    /**
     * Shared by followTeam and unfollowTeam. The String reply does not say which action it
     * answers, so the caller must remember what it asked for.
     */
    public LiveDataWrap<String> followResult = new LiveDataWrap<>();

    public MatchLibTeamDetailVM(@NonNull Application application) {
        super(application);
    }

    /** For a screen that creates this view model itself: it is released when the owner is destroyed. */
    public MatchLibTeamDetailVM(@NonNull Application application, LifecycleOwner owner, FragmentManager fragmentManager) {
        // release() comes from the base view model and runs once the owner reaches onDestroy; a
        // screen using the one-argument constructor gets no such hook.
        this(application);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                release();
            }
        });
    }

    /**
     * The sport key differs by request. Transfers, follow, unfollow, team info, overview and the
     * two-argument loadSeasons send sportId. Schedule, season tabs, line-ups, coach and player
     * stats send sportType. Keep the key each path already uses.
     */
    public void loadTransfers(int teamId, int year, int sportId) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("year", year);
        params.put("sportId", sportId);
        addDisposable(api.queryEntity(true, params, LOAD_TRANSFERS_PATH, PlayerTransfer.class)
                .subscribe(data -> transfers.setData(data),
                        (ErrorConsumer) error -> transfers.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void followTeam(int teamId, int sportId) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("sportId", sportId);
        // Passes false as the first ApiClient flag, as unfollowTeam also does, unlike the loading
        // requests.
        addDisposable(api.queryEntity(false, params, FOLLOW_TEAM_PATH, String.class)
                .subscribe(data -> followResult.setData(data),
                        (ErrorConsumer) error -> followResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void unfollowTeam(int teamId, int sportId) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("sportId", sportId);
        addDisposable(api.queryEntity(false, params, UNFOLLOW_TEAM_PATH, String.class)
                .subscribe(data -> followResult.setData(data),
                        (ErrorConsumer) error -> followResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadSchedule(int teamId, String seasonId, int matchType, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonId", seasonId);
        params.put("matchType", matchType);
        params.put("sportType", sportType);
        addDisposable(api.queryEntityList(true, params, LOAD_SCHEDULE_PATH, ScheduleMatch.class)
                .subscribe(data -> scheduleMatches.setData(data),
                        (ErrorConsumer) error -> scheduleMatches.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * This three-argument overload publishes season tabs on seasonList; it shares nothing with
     * loadSeasons(int, int) but its name.
     */
    public void loadSeasons(int teamId, String seasonId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonId", seasonId);
        params.put("sportType", sportType);
        addDisposable(api.queryEntityList(true, params, LOAD_SEASONS_PATH, MatchLibTeamTabSelect.class)
                .subscribe(data -> seasonList.setData(data),
                        (ErrorConsumer) error -> seasonList.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadLineup(int teamId, String seasonId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonId", seasonId);
        params.put("sportType", sportType);
        addDisposable(api.queryEntityList(true, params, LOAD_LINEUP_PATH, LineupPlayer.class)
                .subscribe(data -> lineupPlayers.setData(data),
                        (ErrorConsumer) error -> lineupPlayers.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Filled by loadBasketballLineup from the same server path as lineupPlayers, but parsed as
     * TeamDataBasketPlayer.
     */
    public LiveDataWrap<List<TeamDataBasketPlayer>> basketballLineup = new LiveDataWrap<>();

    /** A basketball team's players, after a header row (item type 1). */
    public void loadBasketballLineup(int teamId, String seasonId) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonId", seasonId);
        // Fixed at 2 whatever the team's sport is; unlike loadLineup, this method takes no
        // sportType argument.
        params.put("sportType", 2);
        addDisposable(api.queryEntityList(true, params, LOAD_LINEUP_PATH, TeamDataBasketPlayer.class)
                .subscribe(data -> basketballLineup.setData(data),
                        (ErrorConsumer) error -> basketballLineup.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadCoach(int teamId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("sportType", sportType);
        addDisposable(api.queryEntity(true, params, LOAD_COACH_PATH, Coach.class)
                .subscribe(data -> coachInfo.setData(data),
                        (ErrorConsumer) error -> coachInfo.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Years with transfer records of the team, published on seasons. */
    public void loadSeasons(int teamId, int sportId) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("sportId", sportId);
        // The first of two independent requests that share one params map. Either may arrive or
        // fail without the other, so observers of seasons and seasonsData can see updates in
        // either order.
        addDisposable(api.queryEntityList(true, params, TRANSFER_YEARS_PATH, Integer.class)
                .subscribe(data -> seasons.setData(data),
                        (ErrorConsumer) error -> seasons.setError(error.getErrorCode(), error.getErrorMsg())));
        addDisposable(api.queryEntityList(true, params, TEAM_SEASONS_PATH, MatchLibTeamSeason.class)
                .subscribe(data -> seasonsData.setData(data),
                        (ErrorConsumer) error -> seasonsData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** Base info of the team, on teamInfoData and teamDetail. */
    public void loadTeamInfo(int teamId, int sportId) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("sportId", sportId);
        // On failure only teamInfoData gets the error; teamDetail is left as it was.
        addDisposable(api.queryEntity(true, params, TEAM_INFO_PATH, MatchLibTeamBaseInfo.class)
                .subscribe(data -> {
                            // teamDetail is set first, so an observer of teamInfoData can already
                            // read the new value from teamDetail. setValue is LiveData's
                            // main-thread setter, so this relies on the reply being delivered
                            // there.
                            teamDetail.setValue(data);
                            teamInfoData.setData(data);
                        },
                        (ErrorConsumer) error -> teamInfoData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    static final String OVERVIEW_PATH = "/app/matchlib/team/overview";
    static final String PLAYER_STATS_PATH = "/app/matchlib/team/playerStats";
    public LiveDataWrap<TeamOverview> overview = new LiveDataWrap<>();
    public LiveDataWrap<List<TeamDataPlayer>> playerStats = new LiveDataWrap<>();

    /** The team's league, venue, coach and honours (overview tab). */
    public void loadOverview(int teamId, int sportId) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("sportId", sportId);
        addDisposable(api.queryEntity(true, params, OVERVIEW_PATH, TeamOverview.class)
                .subscribe(data -> overview.setData(data),
                        (ErrorConsumer) error -> overview.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** The team's players with their numbers of a season (data tab). */
    public void loadPlayerStats(int teamId, String seasonId, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonId", seasonId);
        params.put("sportType", sportType);
        addDisposable(api.queryEntityList(true, params, PLAYER_STATS_PATH, TeamDataPlayer.class)
                .subscribe(data -> playerStats.setData(data),
                        (ErrorConsumer) error -> playerStats.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * The reply is a single TeamIntegralRank rather than a list, and no sport key is sent.
     */
    static final String SEASON_STATS_PATH = "/app/matchlib/team/seasonStats";
    public LiveDataWrap<TeamIntegralRank> seasonStats = new LiveDataWrap<>();

    /** The team's line of its league table for a season (football data tab). */
    public void loadSeasonStats(int teamId, String seasonId) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonId", seasonId);
        addDisposable(api.queryEntity(true, params, SEASON_STATS_PATH, TeamIntegralRank.class)
                .subscribe(data -> seasonStats.setData(data),
                        (ErrorConsumer) error -> seasonStats.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Declared after their use in loadSeasons(int, int) and loadTeamInfo; as compile-time
     * constants they are already set when those methods run.
     */
    static final String TRANSFER_YEARS_PATH = "/app/matchlib/team/transferYears";
    static final String TEAM_SEASONS_PATH = "/app/matchlib/team/seasons";
    static final String TEAM_INFO_PATH = "/app/matchlib/team/info";
}
