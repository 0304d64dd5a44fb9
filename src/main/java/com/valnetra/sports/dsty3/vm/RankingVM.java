/*
 * Loads three rankings for one tournament into separate LiveDataWrap fields: maps, heroes and
 * players. Each method builds its params, calls queryEntityList on its path and sends the list, or
 * the error's code and message, to its own field. heroData and playerData share the
 * HeroRankingBean row type. They differ in the path used and in the position value that
 * loadPlayerRanking adds.
 */
package com.valnetra.sports.dsty3.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.data.HeroRankingBean;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty3.model.MapRankingBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * E-sports rankings of a tournament's maps, heroes and players.
 */
public class RankingVM extends BaseViewModel {
    static final String LOAD_MAP_RANKING_PATH = "/app/ranking/loadMapRanking";
    static final String LOAD_HERO_RANKING_PATH = "/app/ranking/loadHeroRanking";
    static final String LOAD_PLAYER_RANKING_PATH = "/app/ranking/loadPlayerRanking";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<MapRankingBean>> mapData = new LiveDataWrap<>();
    public LiveDataWrap<List<HeroRankingBean>> heroData = new LiveDataWrap<>();
    /** Players in the hero table's shape: the player's name and picture in the hero's place. */
    public LiveDataWrap<List<HeroRankingBean>> playerData = new LiveDataWrap<>();

    public RankingVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The map ranking sends only leagueId, with no sportId, unlike the hero and player rankings.
     */
    public void loadMapRanking(long leagueId) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        addDisposable(api.queryEntityList(true, params, LOAD_MAP_RANKING_PATH, MapRankingBean.class)
                .subscribe(data -> mapData.setData(data),
                        (ErrorConsumer) error -> mapData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadHeroRanking(long leagueId, int sportId) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("sportId", sportId);
        // Rows are parsed as HeroRankingBean, the same type that playerData uses.
        addDisposable(api.queryEntityList(true, params, LOAD_HERO_RANKING_PATH, HeroRankingBean.class)
                .subscribe(data -> heroData.setData(data),
                        (ErrorConsumer) error -> heroData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** The players of a tournament at a position (0: all). */
    public void loadPlayerRanking(long leagueId, int sportId, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("sportId", sportId);
        // position is sent as given on every call, including 0.
        params.put("position", position);
        addDisposable(api.queryEntityList(true, params, LOAD_PLAYER_RANKING_PATH, HeroRankingBean.class)
                .subscribe(data -> playerData.setData(data),
                        (ErrorConsumer) error -> playerData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
