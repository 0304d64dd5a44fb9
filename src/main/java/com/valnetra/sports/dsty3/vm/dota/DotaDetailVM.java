package com.valnetra.sports.dsty3.vm.dota;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty3.model.dota.DotaBanPick;
import com.valnetra.sports.dsty3.model.dota.DotaOutsPlayer;
import com.valnetra.sports.dsty3.model.dota.DotaOutsStatisticRes;
import com.valnetra.sports.dsty3.model.dota.EconomicXp;
import com.valnetra.sports.dsty3.model.lol.DotaBattle;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DOTA2 match detail: ban/pick, players, statistics, economy/experience curve and battles.
 */
public class DotaDetailVM extends BaseViewModel {
    static final String LOAD_BATTLE_PATH = "/app/dotaDetail/loadBattle";
    static final String LOAD_STATISTICS_PATH = "/app/dotaDetail/loadStatistics";
    static final String LOAD_ECONOMICS_PATH = "/app/dotaDetail/loadEconomics";
    static final String LOAD_BAN_PICKS_PATH = "/app/dotaDetail/loadBanPicks";
    static final String REQUEST_BATTLES_PATH = "/app/dotaDetail/requestBattles";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<DotaBanPick>> banPicks = new LiveDataWrap<>();
    public LiveDataWrap<List<DotaOutsPlayer>> players = new LiveDataWrap<>();
    public LiveDataWrap<DotaOutsStatisticRes> statistics = new LiveDataWrap<>();
    public LiveDataWrap<List<EconomicXp>> economicXp = new LiveDataWrap<>();
    public LiveDataWrap<List<DotaBattle>> battleLiveData = new LiveDataWrap<>();

    public DotaDetailVM(@NonNull Application application) {
        super(application);
    }

    public void loadBattle(String battleId, String matchId) {
        Map<String, Object> params = new HashMap<>();
        params.put("battleId", battleId);
        params.put("matchId", matchId);
        addDisposable(api.queryEntityList(true, params, LOAD_BATTLE_PATH, DotaBattle.class)
                .subscribe(data -> battleLiveData.setData(data),
                        (ErrorConsumer) error -> battleLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadStatistics(String battleId, String hostId, String awayId) {
        Map<String, Object> params = new HashMap<>();
        params.put("battleId", battleId);
        params.put("hostId", hostId);
        params.put("awayId", awayId);
        addDisposable(api.queryEntity(true, params, LOAD_STATISTICS_PATH, DotaOutsStatisticRes.class)
                .subscribe(data -> statistics.setData(data),
                        (ErrorConsumer) error -> statistics.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadEconomics(String battleId, String matchId, String hostId) {
        Map<String, Object> params = new HashMap<>();
        params.put("battleId", battleId);
        params.put("matchId", matchId);
        params.put("hostId", hostId);
        addDisposable(api.queryEntityList(true, params, LOAD_ECONOMICS_PATH, EconomicXp.class)
                .subscribe(data -> economicXp.setData(data),
                        (ErrorConsumer) error -> economicXp.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadBanPicks(String battleId) {
        Map<String, Object> params = new HashMap<>();
        params.put("battleId", battleId);
        addDisposable(api.queryEntityList(true, params, LOAD_BAN_PICKS_PATH, DotaBanPick.class)
                .subscribe(data -> banPicks.setData(data),
                        (ErrorConsumer) error -> banPicks.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void requestBattles(String battleId, String matchId, String hostId) {
        Map<String, Object> params = new HashMap<>();
        params.put("battleId", battleId);
        params.put("matchId", matchId);
        params.put("hostId", hostId);
        addDisposable(api.queryEntityList(true, params, REQUEST_BATTLES_PATH, DotaBattle.class)
                .subscribe(data -> battleLiveData.setData(data),
                        (ErrorConsumer) error -> battleLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
