/*
 * Three independent loaders for one player, each building a parameter map with the player id,
 * sending it to its own path and posting the reply or the error code and message to its own
 * LiveDataWrap. The calls need no order and may run together, and each subscription is handed to
 * addDisposable.
 */
package com.valnetra.sports.dsty.ui.player.presenter;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.api.data.BasketBallPlayerCareerStat;
import com.valnetra.sports.baselib.api.data.FootballPlayerAbility;
import com.valnetra.sports.baselib.api.data.FootballPlayerTransferRecord;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Player overview: career statistics, ability and transfer record.
 */
public class BasketBallPlayerDetailVM extends BaseViewModel {
    /**
     * Paths are relative and are resolved by ApiClient.
     */
    static final String LOAD_CAREER_STATS_PATH = "/app/basketBallPlayerDetail/loadCareerStats";
    static final String LOAD_ABILITY_PATH = "/app/basketBallPlayerDetail/loadAbility";
    static final String LOAD_TRANSFER_RECORD_PATH = "/app/basketBallPlayerDetail/loadTransferRecord";

    private final ApiClient api = new ApiClient();
    /**
     * Each of these fields is written only by its matching loader, so a page observes one field
     * per section.
     */
    public LiveDataWrap<List<BasketBallPlayerCareerStat>> careerStatsData = new LiveDataWrap<>();
    public LiveDataWrap<FootballPlayerAbility> abilityData = new LiveDataWrap<>();
    public LiveDataWrap<FootballPlayerTransferRecord> transferRecordData = new LiveDataWrap<>();

    public BasketBallPlayerDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * p1 and pageNum go into the request unchanged, and queryEntityList turns the reply into a
     * list of career stat rows.
     */
    public void loadCareerStats(String playerId, boolean p1, int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("playerId", playerId);
        params.put("p1", p1);
        params.put("pageNum", pageNum);
        addDisposable(api.queryEntityList(true, params, LOAD_CAREER_STATS_PATH, BasketBallPlayerCareerStat.class)
                .subscribe(data -> careerStatsData.setData(data),
                        (ErrorConsumer) error -> careerStatsData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Unlike the career stats, the reply here is a single object rather than a list.
     */
    public void loadAbility(String playerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("playerId", playerId);
        addDisposable(api.queryEntity(true, params, LOAD_ABILITY_PATH, FootballPlayerAbility.class)
                .subscribe(data -> abilityData.setData(data),
                        (ErrorConsumer) error -> abilityData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Same pattern as loadAbility, with its result and errors posted to transferRecordData.
     */
    public void loadTransferRecord(String playerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("playerId", playerId);
        addDisposable(api.queryEntity(true, params, LOAD_TRANSFER_RECORD_PATH, FootballPlayerTransferRecord.class)
                .subscribe(data -> transferRecordData.setData(data),
                        (ErrorConsumer) error -> transferRecordData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
