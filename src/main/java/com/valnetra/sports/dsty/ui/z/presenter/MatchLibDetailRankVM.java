/*
 * Loads one page of a national-team ranking and the confederation filter options. loadRank sends
 * the region, paging, category and rank-type filters. On a call where selectItems has no data yet,
 * it also fetches the confederation list. confederationNames maps six confederation codes to
 * display names. Results and errors go to the two LiveDataWraps that the ranking page observes.
 */
package com.valnetra.sports.dsty.ui.z.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.api.data.FifaRankData;
import com.valnetra.sports.baselib.api.data.SelectItem;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * FIFA-style national team ranking of the match library, by confederation and rank range. The
 * confederations (with how many teams each ranks) come with the first load.
 */
public class MatchLibDetailRankVM extends BaseViewModel {
    static final String LOAD_RANK_PATH = "/app/matchLibDetailRank/loadRank";
    static final String SELECT_ITEMS_PATH = "/app/matchLibDetailRank/selectItems";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<FifaRankData>> rankData = new LiveDataWrap<>();
    public LiveDataWrap<List<SelectItem>> selectItems = new LiveDataWrap<>();
    /** Chinese name of each confederation code. */
    public final Map<String, String> confederationNames = new LinkedHashMap<>();

    public MatchLibDetailRankVM(@NonNull Application application) {
        super(application);
        // The LinkedHashMap keeps entries in the order they are added here, so iterating it runs
        // from AFC first to OFC last.
        confederationNames.put("AFC", "亚足联");
        confederationNames.put("UEFA", "欧足联");
        confederationNames.put("CAF", "非足联");
        confederationNames.put("CONCACAF", "中北美及加勒比足联");
        confederationNames.put("CONMEBOL", "南美足联");
        confederationNames.put("OFC", "大洋洲足联");
    }

    public void loadRank(String selectedRegion, int startIndex, int pageSize, int selectedCategory, int rankType) {
        Map<String, Object> params = new HashMap<>();
        params.put("region", selectedRegion);
        // startIndex and pageSize are passed through unchanged; paging is done by the endpoint.
        params.put("startIndex", startIndex);
        params.put("pageSize", pageSize);
        params.put("category", selectedCategory);
        params.put("rankType", rankType);
        addDisposable(api.queryEntityList(true, params, LOAD_RANK_PATH, FifaRankData.class)
                .subscribe(data -> rankData.setData(data),
                        (ErrorConsumer) error -> rankData.setError(error.getErrorCode(), error.getErrorMsg())));
        // Select items are requested only while selectItems holds no data, so later page loads
        // skip the request. The rank type of that call is the one sent.
        if (selectItems.getData() == null) {
            loadSelectItems(rankType);
        }
    }

    /** The confederations of the ranking and how many teams each has. */
    public void loadSelectItems(int rankType) {
        Map<String, Object> params = new HashMap<>();
        // Can also be called directly, outside loadRank, with any rank type.
        params.put("rankType", rankType);
        addDisposable(api.queryEntityList(true, params, SELECT_ITEMS_PATH, SelectItem.class)
                .subscribe(data -> selectItems.setData(data),
                        (ErrorConsumer) error -> selectItems.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
