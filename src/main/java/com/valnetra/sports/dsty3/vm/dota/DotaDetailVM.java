/*
 * Fetches each section of a match or game page from its own server path and posts the result into
 * a public LiveDataWrap field that the page observes. Every load method follows one pattern: build
 * a parameter map, call the ApiClient with the path and the model class to parse into, subscribe
 * with a handler that calls setData and an ErrorConsumer that passes the error code and message to
 * setError, and hand the subscription to addDisposable from BaseViewModel. Each field is written
 * by exactly one method, except that loadRecent chooses between recent and csRecent. The methods
 * share only the client and do not depend on each other, so the page may call them in any order or
 * more than once.
 */
package com.valnetra.sports.dsty3.vm.dota;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty3.model.dota.CsDataBattle;
import com.valnetra.sports.dsty3.model.dota.DotaBanPick;
import com.valnetra.sports.dsty3.model.dota.DotaDataBattle;
import com.valnetra.sports.dsty3.model.dota.DotaDataMatch;
import com.valnetra.sports.dsty3.model.dota.DotaOutsPlayer;
import com.valnetra.sports.dsty3.model.dota.DotaOutsStatisticRes;
import com.valnetra.sports.dsty3.model.dota.EconomicXp;
import com.valnetra.sports.dsty3.model.lol.DotaBattle;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detail of a DOTA2, LOL or KOG match (and the data tab of every game): ban/pick, players,
 * statistics, economy/experience curve, the lineup's hero statistics, history and recent games.
 */
public class DotaDetailVM extends BaseViewModel {
    /**
     * One server path per load method; loadRecent uses LOAD_RECENT_PATH for both of its branches.
     * Package-private, so other classes in this package can see them too.
     */
    static final String LOAD_BATTLE_PATH = "/app/dotaDetail/loadBattle";
    static final String LOAD_STATISTICS_PATH = "/app/dotaDetail/loadStatistics";
    static final String LOAD_ECONOMICS_PATH = "/app/dotaDetail/loadEconomics";
    static final String LOAD_BAN_PICKS_PATH = "/app/dotaDetail/loadBanPicks";
    static final String REQUEST_BATTLES_PATH = "/app/dotaDetail/requestBattles";
    static final String LOAD_PLAYERS_PATH = "/app/dotaDetail/loadPlayers";
    static final String LOAD_HISTORY_PATH = "/app/dotaDetail/loadHistory";
    static final String LOAD_RECENT_PATH = "/app/dotaDetail/loadRecent";

    /**
     * A single client created with the view model and used by every load method.
     */
    private final ApiClient api = new ApiClient();
    /**
     * Targets for the per-game sections; each one is fed only by the request of its own method
     * below.
     */
    public LiveDataWrap<List<DotaBanPick>> banPicks = new LiveDataWrap<>();
    public LiveDataWrap<List<DotaOutsPlayer>> players = new LiveDataWrap<>();
    public LiveDataWrap<DotaOutsStatisticRes> statistics = new LiveDataWrap<>();
    public LiveDataWrap<List<EconomicXp>> economicXp = new LiveDataWrap<>();
    public LiveDataWrap<List<DotaBattle>> battleLiveData = new LiveDataWrap<>();
    /** The players of the whole match (the 选手 tab), team header rows first. */
    public LiveDataWrap<List<DotaOutsPlayer>> matchPlayers = new LiveDataWrap<>();
    /** Earlier matches between the two teams (the data tab's 历史交手). */
    public LiveDataWrap<List<DotaDataMatch>> history = new LiveDataWrap<>();
    /** Each team's latest games (the data tab's 近期数据), for DOTA, LOL and KOG ... */
    public LiveDataWrap<List<DotaDataBattle>> recent = new LiveDataWrap<>();
    /** ... and for CS. */
    public LiveDataWrap<List<CsDataBattle>> csRecent = new LiveDataWrap<>();

    public DotaDetailVM(@NonNull Application application) {
        super(application);
    }

    /** The players of one game (the 赛况 tab), posted to {@link #players}. */
    public void loadBattle(String battleId, String matchId) {
        // These are per-game players sent with both ids. They go to players, while loadPlayers
        // posts the match-wide list to matchPlayers, so the two tabs never overwrite each other.
        Map<String, Object> params = new HashMap<>();
        params.put("battleId", battleId);
        params.put("matchId", matchId);
        // The response is parsed as a list of DotaOutsPlayer, and a failure reaches the page only
        // through players.setError with the error's code and message.
        addDisposable(api.queryEntityList(true, params, LOAD_BATTLE_PATH, DotaOutsPlayer.class)
                .subscribe(data -> players.setData(data),
                        (ErrorConsumer) error -> players.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadPlayers(String matchId) {
        // Only matchId is sent. The rows are parsed with the same DotaOutsPlayer model as
        // loadBattle but posted to matchPlayers.
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        addDisposable(api.queryEntityList(true, params, LOAD_PLAYERS_PATH, DotaOutsPlayer.class)
                .subscribe(data -> matchPlayers.setData(data),
                        (ErrorConsumer) error -> matchPlayers.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** With filterLeague only the meetings in this match's league. */
    public void loadHistory(String matchId, boolean filterLeague) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        // The flag goes into the map autoboxed as a Boolean, not as text.
        params.put("filterLeague", filterLeague);
        addDisposable(api.queryEntityList(true, params, LOAD_HISTORY_PATH, DotaDataMatch.class)
                .subscribe(data -> history.setData(data),
                        (ErrorConsumer) error -> history.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** The two teams' latest games; a CS match's rows go to {@link #csRecent}. */
    public void loadRecent(String matchId, boolean cs) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        // The cs flag changes neither the path nor the parameters. It only chooses the model the
        // rows are parsed into, CsDataBattle or DotaDataBattle, and the field that receives them,
        // so it must match the match's game.
        if (cs) {
            addDisposable(api.queryEntityList(true, params, LOAD_RECENT_PATH, CsDataBattle.class)
                    .subscribe(data -> csRecent.setData(data),
                            (ErrorConsumer) error -> csRecent.setError(error.getErrorCode(), error.getErrorMsg())));
        } else {
            addDisposable(api.queryEntityList(true, params, LOAD_RECENT_PATH, DotaDataBattle.class)
                    .subscribe(data -> recent.setData(data),
                            (ErrorConsumer) error -> recent.setError(error.getErrorCode(), error.getErrorMsg())));
        }
    }

    public void loadStatistics(String battleId, String hostId, String awayId) {
        // This is the only method here that calls queryEntity. The response is therefore parsed as
        // one DotaOutsStatisticRes object rather than a list, and it needs the game id plus both
        // team ids.
        Map<String, Object> params = new HashMap<>();
        params.put("battleId", battleId);
        params.put("hostId", hostId);
        params.put("awayId", awayId);
        addDisposable(api.queryEntity(true, params, LOAD_STATISTICS_PATH, DotaOutsStatisticRes.class)
                .subscribe(data -> statistics.setData(data),
                        (ErrorConsumer) error -> statistics.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadEconomics(String battleId, String matchId, String hostId) {
        // The points reach economicXp in the order of the response. A curve drawn from such a list
        // runs left to right in that order, and its caption comes from the last point.
        Map<String, Object> params = new HashMap<>();
        params.put("battleId", battleId);
        params.put("matchId", matchId);
        params.put("hostId", hostId);
        addDisposable(api.queryEntityList(true, params, LOAD_ECONOMICS_PATH, EconomicXp.class)
                .subscribe(data -> economicXp.setData(data),
                        (ErrorConsumer) error -> economicXp.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadBanPicks(String battleId) {
        // Keyed by battleId alone. Each DotaBanPick carries a host flag and a ban flag, which
        // DotaBanPickLayout uses to split the list into lines.
        Map<String, Object> params = new HashMap<>();
        params.put("battleId", battleId);
        addDisposable(api.queryEntityList(true, params, LOAD_BAN_PICKS_PATH, DotaBanPick.class)
                .subscribe(data -> banPicks.setData(data),
                        (ErrorConsumer) error -> banPicks.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void requestBattles(String battleId, String matchId, String hostId) {
        // Sends the same three parameters as loadEconomics but to REQUEST_BATTLES_PATH. The rows
        // are parsed as DotaBattle from the lol model package and posted to battleLiveData.
        Map<String, Object> params = new HashMap<>();
        params.put("battleId", battleId);
        params.put("matchId", matchId);
        params.put("hostId", hostId);
        addDisposable(api.queryEntityList(true, params, REQUEST_BATTLES_PATH, DotaBattle.class)
                .subscribe(data -> battleLiveData.setData(data),
                        (ErrorConsumer) error -> battleLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
