/*
 * Loads one football team's players for the line-up table, together with two line-ups.
 * requestLineup stores the team and season, then calls refresh. refresh sends three requests and
 * copies both line-ups into the lists the getters return before it posts the player list. An
 * observer of playerListData therefore reads line-ups from the same round. setHost and setMatchId
 * only store values, so they must be called before requestLineup or refresh for their values to be
 * sent.
 */
package com.valnetra.sports.dsty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.api.data.FootballLineupThisMatchData;
import com.valnetra.sports.baselib.api.data.FootballPlayerListBean;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Players of one football team for the line-up table: the team's player list, the line-up of this
 * match ("checked") and the team's usual line-up ("default").
 */
public class FootballLineupTableVM extends BaseViewModel {
    static final String PLAYERS_PATH = "/app/match/football/team/players";
    static final String LINEUP_PATH = "/app/match/football/team/lineup";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<FootballPlayerListBean> playerListData = new LiveDataWrap<>();
    /**
     * Both lists are final and handed out by reference. replace refills them in place, so a caller
     * holding either list sees the new contents after each refresh.
     */
    private final List<FootballLineupThisMatchData> checkedLineup = new ArrayList<>();
    private final List<FootballLineupThisMatchData> defaultLineup = new ArrayList<>();
    private boolean host;
    private int matchId;
    /**
     * Stays empty until requestLineup, so a refresh before it sends an empty teamId.
     */
    private String teamId = "";
    private int seasonId;

    public FootballLineupTableVM(@NonNull Application application) {
        super(application);
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public List<FootballLineupThisMatchData> getCheckedLineup() {
        return checkedLineup;
    }

    public List<FootballLineupThisMatchData> getDefaultLineup() {
        return defaultLineup;
    }

    public void requestLineup(String teamId, int seasonId) {
        this.teamId = teamId;
        this.seasonId = seasonId;
        refresh();
    }

    /**
     * Reloads the player list and both line-ups; the player list is posted once both line-ups
     * have answered (a line-up that fails is empty), since the page reads them when it shows it.
     */
    public void refresh() {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("seasonId", seasonId);
        params.put("matchId", matchId);
        params.put("host", host);
        // Stands in for a failed line-up request. replace copies its contents, so the two targets
        // never share this list.
        List<FootballLineupThisMatchData> none = new ArrayList<>();
        // zip emits only after all three requests answer. A failed line-up becomes an empty list,
        // but a failed player request goes to the error handler, and then neither line-up list is
        // touched.
        addDisposable(Observable.zip(
                api.queryEntityList(true, withMode(params, 1), LINEUP_PATH, FootballLineupThisMatchData.class).onErrorReturnItem(none),
                api.queryEntityList(true, withMode(params, 0), LINEUP_PATH, FootballLineupThisMatchData.class).onErrorReturnItem(none),
                api.queryEntity(true, params, PLAYERS_PATH, FootballPlayerListBean.class),
                (checked, usual, players) -> {
                    replace(checkedLineup, checked);
                    replace(defaultLineup, usual);
                    return players;
                })
                .subscribe(data -> playerListData.setData(data),
                        (ErrorConsumer) error -> playerListData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Copies the map so the two line-up requests can carry different thisMatch values. 1 asks for
     * this match's line-up and 0 for the usual one.
     */
    private static Map<String, Object> withMode(Map<String, Object> params, int thisMatch) {
        Map<String, Object> copy = new HashMap<>(params);
        copy.put("thisMatch", thisMatch);
        return copy;
    }

    /**
     * Clears before adding, so a null reply leaves the target empty instead of keeping the
     * previous round.
     */
    private static void replace(List<FootballLineupThisMatchData> target, List<FootballLineupThisMatchData> data) {
        target.clear();
        if (data != null) {
            target.addAll(data);
        }
    }
}
