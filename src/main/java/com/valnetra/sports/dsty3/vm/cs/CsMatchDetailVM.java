/*
 * Loads the CS match-detail tabs. The round log, the map list and the whole match's players are
 * keyed by matchId; one map's halves and players are keyed by battleId. loadHalves,
 * loadOutsPlayers and loadPlayers go through the private loadList helper, and loadLog and loadMaps
 * write the same steps inline. outsPlayerData and playerData hold the same CsOutsPlayer type but
 * are fed from different paths, so loading one map's players does not touch the match's player
 * list.
 */
package com.valnetra.sports.dsty3.vm.cs;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty3.model.cs.CsLogData;
import com.valnetra.sports.dsty3.model.cs.CsMap;
import com.valnetra.sports.dsty3.model.cs.CsOutsHalf;
import com.valnetra.sports.dsty3.model.cs.CsOutsPlayer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CS match detail: the round log, the maps, each map's halves and players, the match's players.
 */
public class CsMatchDetailVM extends BaseViewModel {
    static final String LOAD_LOG_PATH = "/app/csMatchDetail/loadLog";
    static final String LOAD_MAPS_PATH = "/app/csMatchDetail/loadMaps";
    static final String LOAD_HALVES_PATH = "/app/csMatchDetail/loadHalves";
    static final String LOAD_OUTS_PLAYERS_PATH = "/app/csMatchDetail/loadOutsPlayers";
    static final String LOAD_PLAYERS_PATH = "/app/csMatchDetail/loadPlayers";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<CsLogData>> logData = new LiveDataWrap<>();
    public LiveDataWrap<List<CsMap>> mapData = new LiveDataWrap<>();
    /** The halves of one map (赛况), with their rounds. */
    public LiveDataWrap<List<CsOutsHalf>> halfData = new LiveDataWrap<>();
    /** The players of one map (赛况), a title row before each team. */
    public LiveDataWrap<List<CsOutsPlayer>> outsPlayerData = new LiveDataWrap<>();
    /** The players of the whole match (选手), a header row before each team. */
    public LiveDataWrap<List<CsOutsPlayer>> playerData = new LiveDataWrap<>();

    public CsMatchDetailVM(@NonNull Application application) {
        super(application);
    }

    public void loadLog(String matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        // The log is parsed as a list of CsLogData and goes only to logData.
        addDisposable(api.queryEntityList(true, params, LOAD_LOG_PATH, CsLogData.class)
                .subscribe(data -> logData.setData(data),
                        (ErrorConsumer) error -> logData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadMaps(String matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        // The maps are parsed as a list of CsMap and go only to mapData.
        addDisposable(api.queryEntityList(true, params, LOAD_MAPS_PATH, CsMap.class)
                .subscribe(data -> mapData.setData(data),
                        (ErrorConsumer) error -> mapData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadHalves(String battleId) {
        // battleId identifies one map of the match, so each call replaces halfData with that map's
        // halves.
        loadList(LOAD_HALVES_PATH, "battleId", battleId, CsOutsHalf.class, halfData);
    }

    public void loadOutsPlayers(String battleId) {
        loadList(LOAD_OUTS_PLAYERS_PATH, "battleId", battleId, CsOutsPlayer.class, outsPlayerData);
    }

    public void loadPlayers(String matchId) {
        // The key is matchId here, unlike the two battleId calls above, and the result goes to
        // playerData, not outsPlayerData.
        loadList(LOAD_PLAYERS_PATH, "matchId", matchId, CsOutsPlayer.class, playerData);
    }

    /**
     * T ties the row class to the element type of the target field, so a mismatched pair such as
     * CsOutsHalf with playerData fails to compile. The map holds just the one key and value given.
     */
    private <T> void loadList(String path, String key, String value, Class<T> type, LiveDataWrap<List<T>> into) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        // into::setData is the success callback, and failures reach the same field's setError with
        // the error's code and message.
        addDisposable(api.queryEntityList(true, params, path, type)
                .subscribe(into::setData, (ErrorConsumer) error -> into.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
