package com.valnetra.sports.dsty.ui.match.filter.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.match.MatchFilterConfig;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty.data.FilterOdsAllBean;
import com.valnetra.sports.dsty.data.FilterOdsBean;
import com.valnetra.sports.dsty.data.MatchFilterOdsTitleListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import settings.ScoreSettings;

/**
 * Odds filter of the match filter, shared by its kinds (大小, 让球): loads the odds values with
 * their match counts for a date, status and the chosen odds company, keeps the selection and turns it into a filter config.
 */
public abstract class MatchOdsFilterVM extends BaseViewModel {
    private final String filterPath;
    private final int filterId;
    private final String filterName;

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<FilterOdsAllBean> filterLiveData = new LiveDataWrap<>();

    private String date = "";
    private int filterType = 1;
    private int status;
    private String ids = "";
    private final List<FilterOdsBean> items = new ArrayList<>();

    protected MatchOdsFilterVM(@NonNull Application application, String filterPath, int filterId,
                               String filterName) {
        super(application);
        this.filterPath = filterPath;
        this.filterId = filterId;
        this.filterName = filterName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Applies a line tap and reloads with its ids. The event's date and status are the line's size
     * and state, so the page keeps its own.
     */
    public void applyFilterEvent(String ids, String date, boolean status) {
        this.ids = ids == null ? "" : ids;
        requestData(false);
    }

    /** flag travels as the extra of the result, telling the page whether to post the counts. */
    public void requestData(boolean flag) {
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        params.put("filterType", filterType);
        params.put("status", status);
        params.put("ids", ids);
        params.put("bookId", ScoreSettings.INSTANCE.getBookId());
        addDisposable(api.queryEntity(true, params, filterPath, FilterOdsAllBean.class)
                .subscribe(data -> filterLiveData.setDataWithExtra(data, flag),
                        (ErrorConsumer) error -> filterLiveData.setErrorWithExtra(error.getErrorCode(), error.getErrorMsg(), flag)));
    }

    /**
     * One untitled group holding every odds value of the reply, a value held before keeping its
     * selection; empty (keeping the lines held) when there is none.
     */
    public List<MatchFilterOdsTitleListBean> parseTitleList(FilterOdsAllBean bean) {
        List<MatchFilterOdsTitleListBean> result = new ArrayList<>();
        if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {
            return result;
        }
        Map<String, Boolean> held = new HashMap<>();
        for (FilterOdsBean item : items) {
            held.put(item.getSelectKey(), item.isSelected());
        }
        items.clear();
        for (FilterOdsBean item : bean.getList()) {
            Boolean selected = held.get(item.getSelectKey());
            if (selected != null) {
                item.setSelected(selected);
            }
            items.add(item);
        }
        MatchFilterOdsTitleListBean group = new MatchFilterOdsTitleListBean();
        group.setTitle("");
        group.setResultList(new ArrayList<>(items));
        result.add(group);
        return result;
    }

    public void selectAll(List<MatchFilterOdsTitleListBean> groups) {
        setAll(groups, true);
    }

    public void clearSelection(List<MatchFilterOdsTitleListBean> groups) {
        setAll(groups, false);
    }

    private void setAll(List<MatchFilterOdsTitleListBean> groups, boolean selected) {
        if (groups == null) {
            return;
        }
        for (MatchFilterOdsTitleListBean group : groups) {
            if (group.getResultList() == null) {
                continue;
            }
            for (FilterOdsBean bean : group.getResultList()) {
                bean.setSelected(selected);
            }
        }
    }

    /** Select keys of the chosen odds values. */
    public List<String> getSelectedItems() {
        List<String> keys = new ArrayList<>();
        for (FilterOdsBean bean : items) {
            if (bean.isSelected()) {
                keys.add(bean.getSelectKey());
            }
        }
        return keys;
    }

    /** Matches of the chosen odds values (the filter screen's 已选 count). */
    public int getSelectedCount() {
        return matchCount(true);
    }

    /** Matches of the odds values not chosen: the filter screen adds them to the chosen ones for its total. */
    public int getTotalCount() {
        return matchCount(false);
    }

    private int matchCount(boolean selected) {
        int count = 0;
        for (FilterOdsBean bean : items) {
            if (bean.isSelected() == selected) {
                count += NumberUtils.toInt(bean.getSize());
            }
        }
        return count;
    }

    /** The selection of the page's groups as a filter config; null when nothing is selected. */
    public MatchFilterConfig buildFilterConfig(List<MatchFilterOdsTitleListBean> groups) {
        List<String> keys = new ArrayList<>();
        int total = 0;
        for (MatchFilterOdsTitleListBean group : groups) {
            if (group.getResultList() == null) {
                continue;
            }
            for (FilterOdsBean bean : group.getResultList()) {
                total++;
                if (bean.isSelected()) {
                    keys.add(bean.getSelectKey());
                }
            }
        }
        if (keys.isEmpty()) {
            return null;
        }
        MatchFilterConfig config = new MatchFilterConfig();
        config.isAll = keys.size() == total;
        config.id = filterId;
        config.name = filterName;
        config.tabIdList = keys;
        config.saveType = 1;
        return config;
    }
}
