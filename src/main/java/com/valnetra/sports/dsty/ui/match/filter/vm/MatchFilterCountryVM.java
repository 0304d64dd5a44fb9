package com.valnetra.sports.dsty.ui.match.filter.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnetra.sports.baselib.data.match.MatchFilterConfig;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty.data.MatchCountryResponse;
import com.valnetra.sports.dsty.data.MatchFilterDataLeagueBean;
import com.valnetra.sports.dsty.data.MatchFilterDataTitleListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Country/league filter of the match filter: loads the leagues grouped by index letter for a
 * sport, date and status, keeps the selection and turns it into a filter config.
 */
public class MatchFilterCountryVM extends BaseViewModel {
    static final String COUNTRY_PATH = "/app/match/filter/country";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<MatchCountryResponse> countryResponse = new LiveDataWrap<>();

    private String date = "";
    private int sportType = 1;
    private int status;
    private String filterName;
    private int filterId;
    private final List<MatchFilterDataLeagueBean> leagues = new ArrayList<>();

    public MatchFilterCountryVM(@NonNull Application application) {
        super(application);
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getSportType() {
        return sportType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    /** The filter id given by the page is its filter type. */
    public int getFilterType() {
        return filterId;
    }

    /** flag travels as the extra of the result, telling the page whether to show empty/error. */
    public void loadCountries(boolean flag) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        params.put("sportType", sportType);
        params.put("status", status);
        params.put("filterType", filterId);
        addDisposable(api.queryEntity(true, params, COUNTRY_PATH, MatchCountryResponse.class)
                .subscribe(data -> countryResponse.setDataWithExtra(data, flag),
                        (ErrorConsumer) error -> countryResponse.setErrorWithExtra(error.getErrorCode(), error.getErrorMsg(), flag)));
    }

    /** Parses the letter map (JSON: letter to leagues) into letter groups, in the map's order. */
    public List<MatchFilterDataTitleListBean> groupByLetter(String countryLetter) {
        List<MatchFilterDataTitleListBean> result = new ArrayList<>();
        leagues.clear();
        Map<String, List<MatchFilterDataLeagueBean>> map;
        try {
            map = new Gson().fromJson(countryLetter,
                    new TypeToken<LinkedHashMap<String, List<MatchFilterDataLeagueBean>>>() {
                    }.getType());
        } catch (RuntimeException e) {
            return result;
        }
        if (map == null) {
            return result;
        }
        for (Map.Entry<String, List<MatchFilterDataLeagueBean>> entry : map.entrySet()) {
            if (entry.getValue() == null || entry.getValue().isEmpty()) {
                continue;
            }
            MatchFilterDataTitleListBean group = new MatchFilterDataTitleListBean();
            group.setTitle(entry.getKey());
            group.setResultList(entry.getValue());
            leagues.addAll(entry.getValue());
            result.add(group);
        }
        return result;
    }

    public void selectAll(List<MatchFilterDataTitleListBean> groups) {
        setAll(true);
    }

    public void clearSelection(List<MatchFilterDataTitleListBean> groups) {
        setAll(false);
    }

    /** Back to the initial state: every league selected. */
    public void resetSelection(List<MatchFilterDataTitleListBean> groups) {
        setAll(true);
    }

    private void setAll(boolean selected) {
        for (MatchFilterDataLeagueBean league : leagues) {
            league.setSelected(selected);
        }
    }

    /** Marks the league with the given id as checked or not. */
    public void updateSelection(String itemId, boolean checked, String position) {
        for (MatchFilterDataLeagueBean league : leagues) {
            if (league.getId() != null && league.getId().equals(itemId)) {
                league.setSelected(checked);
            }
        }
    }

    public int getSelectedCount() {
        int count = 0;
        for (MatchFilterDataLeagueBean league : leagues) {
            if (league.isSelected()) {
                count++;
            }
        }
        return count;
    }

    public int getUnselectedCount() {
        return leagues.size() - getSelectedCount();
    }

    /** Name of the filter shown for this page. */
    public String getFilterName() {
        return filterName;
    }

    /** Leagues left out of the filter. */
    public int getExcludedCount() {
        return getUnselectedCount();
    }

    /** The selected leagues as a filter config; null when nothing is selected. */
    public MatchFilterConfig buildFilterConfig() {
        List<String> ids = new ArrayList<>();
        for (MatchFilterDataLeagueBean league : leagues) {
            if (league.isSelected()) {
                ids.add(league.getId());
            }
        }
        if (ids.isEmpty()) {
            return null;
        }
        MatchFilterConfig config = new MatchFilterConfig();
        config.isAll = ids.size() == leagues.size();
        config.id = filterId;
        config.name = filterName;
        config.leagueIdList = ids;
        config.saveType = 2;
        return config;
    }
}
