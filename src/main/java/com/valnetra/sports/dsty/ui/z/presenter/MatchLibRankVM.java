/*
 * Loads a season's ranking configuration, the FIFA ranking list and the player ranking list, and
 * keeps the current season id between calls so the parameterless requests can use it. setSeasonId
 * or changeSeasonId must come before loadRankConfig and requestPlayerRank if those calls are to
 * send a season. changeSeasonId also fetches the configuration straight away. The two loaded flags
 * are only stored and read here; the caller sets them to remember which list it has already
 * requested.
 */
package com.valnetra.sports.dsty.ui.z.presenter;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.api.data.MatchLibRankData;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rankings of a season: configuration, FIFA ranking and player ranking.
 */
public class MatchLibRankVM extends BaseViewModel {
    static final String CHANGE_SEASON_ID_PATH = "/app/matchLibRank/changeSeasonId";
    static final String LOAD_RANK_CONFIG_PATH = "/app/matchLibRank/loadRankConfig";
    static final String REQUEST_PLAYER_RANK_PATH = "/app/matchLibRank/requestPlayerRank";
    static final String REQUEST_FIFA_RANK_PATH = "/app/matchLibRank/requestFifaRank";

    private final ApiClient api = new ApiClient();
    /**
     * Null until setSeasonId or changeSeasonId runs. While it is null, loadRankConfig sends no
     * seasonId key at all, but requestPlayerRank sends the key with a null value.
     */
    private String seasonId;
    /**
     * No request in this class changes these flags; they stay false until the caller sets them.
     */
    private boolean fifaRankLoaded;
    private boolean playerRankLoaded;
    public LiveDataWrap<MatchLibRankData> rankConfig = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibRankData.FifaRank>> fifaRankList = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibRankData.PlayerRank>> playerRankList = new LiveDataWrap<>();

    public MatchLibRankVM(@NonNull Application application) {
        super(application);
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void changeSeasonId(String seasonId) {
        // Stored before the request, so a requestPlayerRank made right after already uses the new
        // season; the reply goes to the same rankConfig field that loadRankConfig fills.
        this.seasonId = seasonId;
        Map<String, Object> params = new HashMap<>();
        params.put("seasonId", seasonId);
        addDisposable(api.queryEntity(true, params, CHANGE_SEASON_ID_PATH, MatchLibRankData.class)
                .subscribe(data -> rankConfig.setData(data),
                        (ErrorConsumer) error -> rankConfig.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** The ranking config of the season set by {@link #setSeasonId} / {@link #changeSeasonId}. */
    public void loadRankConfig() {
        Map<String, Object> params = new HashMap<>();
        // An unset season is left out of the map instead of being sent as null.
        if (seasonId != null) {
            params.put("seasonId", seasonId);
        }
        addDisposable(api.queryEntity(true, params, LOAD_RANK_CONFIG_PATH, MatchLibRankData.class)
                .subscribe(data -> rankConfig.setData(data),
                        (ErrorConsumer) error -> rankConfig.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** The teams of the season set by {@link #setSeasonId} by their players' value. */
    public void requestPlayerRank() {
        Map<String, Object> params = new HashMap<>();
        // No null check here: with seasonId unset, the HashMap holds the key with a null value,
        // and the ApiClient decides what goes out.
        params.put("seasonId", seasonId);
        addDisposable(api.queryEntityList(true, params, REQUEST_PLAYER_RANK_PATH, MatchLibRankData.PlayerRank.class)
                .subscribe(data -> playerRankList.setData(data),
                        (ErrorConsumer) error -> playerRankList.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void requestFifaRank() {
        // The FIFA ranking takes no season, so the map stays empty.
        Map<String, Object> params = new HashMap<>();
        addDisposable(api.queryEntityList(true, params, REQUEST_FIFA_RANK_PATH, MatchLibRankData.FifaRank.class)
                .subscribe(data -> fifaRankList.setData(data),
                        (ErrorConsumer) error -> fifaRankList.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void setFifaRankLoaded(boolean fifaRankLoaded) {
        this.fifaRankLoaded = fifaRankLoaded;
    }

    public void setPlayerRankLoaded(boolean playerRankLoaded) {
        this.playerRankLoaded = playerRankLoaded;
    }

    public boolean isPlayerRankLoaded() {
        return playerRankLoaded;
    }

    public boolean isFifaRankLoaded() {
        return fifaRankLoaded;
    }
}
