/*
 * Loads a player's data for the player page: info, seasons and per-season matches. Each load
 * builds a parameter map, sends it to its own endpoint, and delivers either the result or the
 * error code and message into its own LiveDataWrap, which the page observes. The three loads are
 * independent and can be called in any order. Every subscription is registered through the base
 * view model's addDisposable.
 */
package com.valnetra.sports.dsty.ui.z.presenter;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.api.data.BasketBallPlayerInfo;
import com.valnetra.sports.baselib.api.data.MatchLibTeamSeason;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.baselib.api.data.BasketBallPlayerMatch;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Player page of the match library: player info and seasons.
 */
public class BasketBallPlayerDetailVM extends BaseViewModel {
    static final String LOAD_PLAYER_INFO_PATH = "/app/basketBallPlayerDetail/loadPlayerInfo";
    static final String LOAD_SEASONS_PATH = "/app/basketBallPlayerDetail/loadSeasons";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<BasketBallPlayerInfo> playerInfo = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibTeamSeason>> seasons = new LiveDataWrap<>();

    public BasketBallPlayerDetailVM(@NonNull Application application) {
        super(application);
    }

    public void loadPlayerInfo(String playerId, boolean basketball) {
        Map<String, Object> params = new HashMap<>();
        params.put("playerId", playerId);
        // The basketball flag travels as a request parameter; the path is the same for both
        // values.
        params.put("basketball", basketball);
        addDisposable(api.queryEntity(true, params, LOAD_PLAYER_INFO_PATH, BasketBallPlayerInfo.class)
                .subscribe(data -> playerInfo.setData(data),
                        (ErrorConsumer) error -> playerInfo.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    static final String LOAD_MATCHES_PATH = "/app/basketBallPlayerDetail/loadMatches";
    /**
     * Fed only by loadMatches, with the matches for the player and season passed to that call.
     */
    public LiveDataWrap<List<BasketBallPlayerMatch>> matches = new LiveDataWrap<>();

    /** The player's matches in a season, with his minutes and points (比赛 tab). */
    public void loadMatches(String playerId, String seasonId) {
        Map<String, Object> params = new HashMap<>();
        params.put("playerId", playerId);
        params.put("seasonId", seasonId);
        addDisposable(api.queryEntityList(true, params, LOAD_MATCHES_PATH, BasketBallPlayerMatch.class)
                .subscribe(data -> matches.setData(data),
                        (ErrorConsumer) error -> matches.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Sends the same parameters as loadPlayerInfo, but to the seasons path, and expects a list
     * instead of one object.
     */
    public void loadSeasons(String playerId, boolean basketball) {
        Map<String, Object> params = new HashMap<>();
        params.put("playerId", playerId);
        params.put("basketball", basketball);
        addDisposable(api.queryEntityList(true, params, LOAD_SEASONS_PATH, MatchLibTeamSeason.class)
                .subscribe(data -> seasons.setData(data),
                        (ErrorConsumer) error -> seasons.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
