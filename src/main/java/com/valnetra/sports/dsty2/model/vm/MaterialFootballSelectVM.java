/*
 * Loads matches to pick from, one page at a time, and the filter groups for a sport. refresh sets
 * the page to 1 and posts the result to matchList, while loadMore moves to the next page and posts
 * to moreMatchList, so the screen can tell a replacing load from an appending one. loadPage reads
 * pageNum, sportType and filter when each request is built, so setSportType and setFilter must
 * come before refresh for their values to apply. prepareMatches sorts a page in place.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty2.entity.MaterialMatch;
import com.valnetra.sports.dsty2.model.entity.MaterialFilterGroup;
import com.valnetra.sports.dsty2.model.entity.SelectorFilter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Matches to publish material for, page by page, with their filter groups.
 */
public class MaterialFootballSelectVM extends BaseViewModel {
    static final String LOAD_FILTER_GROUP_PATH = "/app/materialFootballSelect/loadFilterGroup";

    static final String MATCHES_PATH = "/app/material/select/matches";

    private final ApiClient api = new ApiClient();
    /**
     * Starts at 0, so a loadMore before any refresh raises it to 1 and asks for the first page.
     */
    private int pageNum;
    private SelectorFilter filter;
    /**
     * Null until setSportType is called, and it is put into the request params as it is.
     */
    private String sportType;
    public LiveDataWrap<List<MaterialMatch>> matchList = new LiveDataWrap<>();
    public LiveDataWrap<List<MaterialMatch>> moreMatchList = new LiveDataWrap<>();
    public LiveDataWrap<MaterialFilterGroup> filterGroup = new LiveDataWrap<>();

    public MaterialFootballSelectVM(@NonNull Application application) {
        super(application);
    }

    public void setFilter(SelectorFilter filter) {
        this.filter = filter;
    }

    public void refresh() {
        // A refresh always restarts at the first page, whatever page was loaded before.
        pageNum = 1;
        loadPage(matchList);
    }

    public void loadFilterGroup(String sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("sportType", sportType);
        addDisposable(api.queryEntity(true, params, LOAD_FILTER_GROUP_PATH, MaterialFilterGroup.class)
                .subscribe(data -> filterGroup.setData(data),
                        (ErrorConsumer) error -> filterGroup.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadMore() {
        // The page is raised before the request goes out, and a failed request in loadPage lowers
        // it again.
        pageNum++;
        loadPage(moreMatchList);
    }

    private void loadPage(LiveDataWrap<List<MaterialMatch>> target) {
        Map<String, Object> params = new HashMap<>();
        params.put("sportType", sportType);
        params.put("pageNum", pageNum);
        // The page size is fixed at 20 rows per request.
        params.put("pageSize", 20);
        // With no filter set, only the sport, page number and page size are sent.
        if (filter != null) {
            params.put("playType", String.valueOf(filter.getPlayType()));
            params.put("payType", String.valueOf(filter.getPayType()));
            params.put("orderBy", filter.getOrderBy());
            params.put("leagueIds", filter.getFilters());
        }
        addDisposable(api.queryEntityList(true, params, MATCHES_PATH, MaterialMatch.class)
                .subscribe(data -> target.setData(data),
                        (ErrorConsumer) error -> {
                            // Only a failed load-more rolls the page back, so the next loadMore
                            // asks for the same page again; a refresh needs no rollback because it
                            // always sets the page to 1.
                            if (target == moreMatchList) {
                                pageNum--;
                            }
                            target.setError(error.getErrorCode(), error.getErrorMsg());
                        }));
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    /** Orders a loaded page by kick-off time, as the list groups matches by date. */
    public void prepareMatches(List<MaterialMatch> data) {
        if (data != null) {
            // Sorts the caller's list itself, ascending by match time: times 300, 100, 200 become
            // 100, 200, 300. Long.compare avoids the overflow that subtracting two longs could
            // cause.
            java.util.Collections.sort(data, (a, b) -> Long.compare(a.getMatchTime(), b.getMatchTime()));
        }
    }
}
