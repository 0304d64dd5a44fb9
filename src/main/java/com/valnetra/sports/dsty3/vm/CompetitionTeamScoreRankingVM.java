/*
 * Backs the world-ranking page. setTiEnabled sets nothing locally: it loads the ranking kinds for
 * a sport into typesData. fetchRanking loads one page of teams into rankingData. The kinds list
 * goes through ApiClient's queryEntityList, while the page is an RxHttp GET on the base URL parsed
 * with a TypeParser so the PageResponse keeps its row type. Each call reports failure as an error
 * code and message on its own LiveDataWrap.
 */
package com.valnetra.sports.dsty3.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.data.PageResponse;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty3.model.CompetitionTeamWorldRanking;
import com.valnetra.sports.dsty3.model.CompetitionTeamWorldRankingType;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import parse.TypeParser;
import rxhttp.RxHttp;

/**
 * World ranking of e-sports teams: ranking types and ranking pages.
 */
public class CompetitionTeamScoreRankingVM extends BaseViewModel {
    static final String FETCH_RANKING_PATH = "/app/competitionTeamScoreRanking/fetchRanking";
    static final String SET_TI_ENABLED_PATH = "/app/competitionTeamScoreRanking/setTiEnabled";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<CompetitionTeamWorldRankingType>> typesData = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<CompetitionTeamWorldRanking>> rankingData = new LiveDataWrap<>();

    public CompetitionTeamScoreRankingVM(@NonNull Application application) {
        super(application);
    }

    /** One page of the ranking: by points type (isPoints) or by tournament-importance type. */
    public void fetchRanking(int sportId, int pointsTypeId, int page, int tiTypeId, boolean isPoints) {
        // All five values go into every request, whatever isPoints is, so pointsTypeId and
        // tiTypeId are both always sent. The page number goes under the key pageNum.
        Map<String, Object> params = new HashMap<>();
        params.put("sportId", sportId);
        params.put("pointsTypeId", pointsTypeId);
        params.put("pageNum", page);
        params.put("tiTypeId", tiTypeId);
        params.put("isPoints", isPoints);
        // The full URL is the base URL plus the path. The anonymous TypeParser subclass keeps the
        // generic PageResponse type at runtime. The request runs on the io scheduler and its
        // result is delivered on the main thread, where rankingData is set.
        addDisposable(api.getApi(RxHttp.get(ApiClient.getBaseUrl() + FETCH_RANKING_PATH)).addAll(params)
                .asParser(new TypeParser<PageResponse<CompetitionTeamWorldRanking>>() {
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> rankingData.setData(data),
                        (ErrorConsumer) error -> rankingData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** The ranking's kinds: points kinds (isPoints) or the DOTA2 TI kinds. */
    public void setTiEnabled(int sportId, boolean isPoints) {
        Map<String, Object> params = new HashMap<>();
        params.put("sportId", sportId);
        params.put("isPoints", isPoints);
        // The kinds arrive as a list of CompetitionTeamWorldRankingType, replacing nothing but the
        // value of typesData.
        addDisposable(api.queryEntityList(true, params, SET_TI_ENABLED_PATH, CompetitionTeamWorldRankingType.class)
                .subscribe(data -> typesData.setData(data),
                        (ErrorConsumer) error -> typesData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
