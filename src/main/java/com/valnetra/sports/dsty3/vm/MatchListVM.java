/*
 * Loads e-sports match lists for one game type. loadMatchFilters fills filterLiveData with a
 * date's filters. loadCollectedMatches and loadMatchList both post into the one matchListData
 * field, so its value alone does not tell which of the two requests produced it. loadMatchList
 * also reads the shared FilterCache singleton for the game's selected filters and sends their
 * league names. Filters must therefore be stored in FilterCache before loadMatchList is called for
 * them to narrow the list.
 */
package com.valnetra.sports.dsty3.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.data.MatchItem;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty3.model.MatchFilter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sb.FilterCache;

/**
 * E-sports match lists of one game: the match filters, the list of a status/date and the followed matches.
 */
public class MatchListVM extends BaseViewModel {
    static final String LOAD_MATCH_FILTERS_PATH = "/app/matchList/loadMatchFilters";
    static final String LOAD_COLLECTED_MATCHES_PATH = "/app/matchList/loadCollectedMatches";
    static final String LOAD_MATCH_LIST_PATH = "/app/matchList/loadMatchList";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<MatchFilter>> filterLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchItem>> matchListData = new LiveDataWrap<>();

    public MatchListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The date goes under the key selectDate, while loadMatchList sends its date under
     * selectedDate.
     */
    public void loadMatchFilters(int matchType, String selectDate) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchType", matchType);
        params.put("selectDate", selectDate);
        addDisposable(api.queryEntityList(true, params, LOAD_MATCH_FILTERS_PATH, MatchFilter.class)
                .subscribe(data -> filterLiveData.setData(data),
                        (ErrorConsumer) error -> filterLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Sends only the game type and the autoRefresh flag; the followed matches replace whatever
     * matchListData held.
     */
    public void loadCollectedMatches(int matchType, boolean autoRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchType", matchType);
        params.put("autoRefresh", autoRefresh);
        addDisposable(api.queryEntityList(true, params, LOAD_COLLECTED_MATCHES_PATH, MatchItem.class)
                .subscribe(data -> matchListData.setData(data),
                        (ErrorConsumer) error -> matchListData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * The date key is selectedDate here, unlike selectDate in loadMatchFilters. All five arguments
     * are sent on every call.
     */
    public void loadMatchList(String selectedDate, int matchType, int matchListType, boolean autoRefresh, int leagueId) {
        Map<String, Object> params = new HashMap<>();
        params.put("selectedDate", selectedDate);
        params.put("matchType", matchType);
        params.put("matchListType", matchListType);
        params.put("autoRefresh", autoRefresh);
        params.put("leagueId", leagueId);
        // the leagues picked in the game's filter page (none picked: all leagues)
        StringBuilder leagues = new StringBuilder();
        // Joins the names with a comma before every name after the first. For example, selected
        // leagues A, B and C give A,B,C.
        for (MatchFilter filter : FilterCache.getInstance().getSelectedFilters(matchType)) {
            leagues.append(leagues.length() == 0 ? "" : ",").append(filter.getLeagueName());
        }
        // With no filter selected, leagueNames is left out of the request entirely.
        if (leagues.length() > 0) {
            params.put("leagueNames", leagues.toString());
        }
        addDisposable(api.queryEntityList(true, params, LOAD_MATCH_LIST_PATH, MatchItem.class)
                .subscribe(data -> matchListData.setData(data),
                        (ErrorConsumer) error -> matchListData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
