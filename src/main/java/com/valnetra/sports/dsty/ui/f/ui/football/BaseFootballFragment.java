/*
 * Shared base for football score lists with sport type 1. It owns the current MatchFilterConfig
 * and derives a filter type from it: 1 for "all", 3 for id 6 and 2 for id 9. The config is read
 * from FilterConfigStore in findViews and replaced on league-filter events or tab selection. It is
 * then saved to FilterConfigStore, and to MatchAppConfig on some paths, and createRequestParams
 * reads it back. onViewsReady subscribes to event-bus channels for league filters, settings,
 * followed-match ids, score changes and refresh requests. The three observeForever observers must
 * be removed in onDestroyView.
 */
package com.valnetra.sports.dsty.ui.f.ui.football;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Observer;

import c9.MatchAppConfig;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.NotifyItemChangedEvent;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.data.match.MatchFilterConfig;
import com.valnetra.sports.baselib.data.match.MatchScheduleListItemBean;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ItemChangeCallback;
import com.valnetra.sports.common.widget.FilterHeaderView;
import com.valnetra.sports.dsty.data.MatchEventFilterLeagueConfig;
import com.valnetra.sports.dsty.data.MatchScheduleScoreBean;
import com.valnetra.sports.dsty.ui.f.ui.BaseScoreListFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import d8.FilterConfigStore;

import e8.AttDataEvent;
import event.SettingEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import leaguetab.LeagueTabManager;

import p9.DeviceConfig;

import q8.RequestCache;

import storage.SpHelper;

import filter.FilterUtils;
import y8.LoadMode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class BaseFootballFragment extends BaseScoreListFragment {

    private FilterHeaderView filterHeaderView;//过滤条件ui
    /**
     * Can be null until findViews has loaded a saved config, which is why onTabSelectedHook checks
     * it.
     */
    protected MatchFilterConfig filterConfig;        //过滤条件数据
    /**
     * Subclasses set this in onResume and onPause; the refresh-request observer acts only while it
     * is true.
     */
    protected boolean visible = false;

    /**
     * Marks rows as followed or not from the id list in the event, but only for this sport and
     * only when timed refresh is off.
     */
    Observer<AttDataEvent> attDataObserver = new Observer<AttDataEvent>() {
        @Override
        public void onChanged(AttDataEvent attDataEvent) {
            if (attDataEvent == null || attDataEvent.sportType != getSportType()) {
                return;
            }

            if (isTimedRefreshEnabled()) {
                return;
            }
            //刷新
            BaseQuickAdapter myAdapter = (BaseQuickAdapter) getAdapter();
            if (myAdapter == null) return;
            List<MultiItemEntity> list = myAdapter.getData();
            MatchScheduleScoreBean scoreBean;
            for (MultiItemEntity temp : list) {
                if (temp instanceof MatchScheduleScoreBean) {
                    scoreBean = (MatchScheduleScoreBean) temp;
                    // Every row is rewritten, not only the changed ones. For example, if matchIds
                    // holds 42, the match with id 42 gets focus 1 and every other match gets 0.
                    scoreBean.getMatch().focus = attDataEvent.matchIds.contains(scoreBean.getMatch().matchId) ? 1 : 0;
                }
            }
            // A full redraw is used because any number of rows may have changed their focus value.
            myAdapter.notifyDataSetChanged();
        }
    };

    Observer<NotifyItemChangedEvent> notifyChangedObserver = new Observer<NotifyItemChangedEvent>() {
        @Override
        public void onChanged(final NotifyItemChangedEvent notifyEvent) {

            // The event is applied only when its sport is this fragment's sport and also the app's
            // current sport, and the score list exists.
            if (notifyEvent != null && notifyEvent.getSportType() == getSportType() && getSportType() == MatchAppConfig.getInstance().getCurrentSportType() && getScoreList() != null) {
                notifyItemChangedInList(getScoreList(), notifyEvent, new ItemChangeCallback<MatchScheduleScoreBean, NotifyItemChangedEvent>() {
                    @Override
                    public void onItemChanged(MatchScheduleScoreBean oldItem, NotifyItemChangedEvent event, int position) {
                        MatchScheduleListItemBean newItem = notifyEvent.getMatchListItemBean();
                        // Only the host and guest scores are copied into the existing item; a null
                        // new item leaves the row as it was.
                        if (newItem != null) {
                            oldItem.match.hostTeamScore = newItem.hostTeamScore;
                            oldItem.match.guestTeamScore = newItem.guestTeamScore;
                        }
                    }
                });
            }
        }
    };
    private Observer<SettingEvent> settingObserver = settingEvent -> onSettingChanged(settingEvent);
    /**
     * Kept in a field so onDestroyView can remove the same instance that was registered with
     * observeForever.
     */
    private Observer<Boolean> dataRefreshObserver;

    protected RequestCache requestCache;


    public BaseFootballFragment() {
        this.requestCache = new RequestCache();
    }

    /**
     * Ignores events for other sports and unknown keys. Odds-company and index-type changes only
     * affect the tabs at index 0 or 2. A sort change reloads every tab, and language, rank or card
     * display changes only redraw the rows.
     */
    private void onSettingChanged(SettingEvent settingEvent) {
        if (settingEvent != null && settingEvent.getSportType() == getSportType()) {

            switch (settingEvent.getKey()) {
                case "f_odd_company_id":
                    if (getIndex() == 0 || 2 == getIndex()) {
                        onRefreshTypeChanged(LoadMode.NO_LOADING);
                    }
                    break;
                case "f_matchSort": // 赛事排序方式变更
                    onRefreshTypeChanged(LoadMode.NO_LOADING);
                    break;
                case "f_index_type":
                    if (getIndex() == 0 || 2 == getIndex()) {
                        // Any exception from the adapter cast or a missing adapter is printed and
                        // the redraw is skipped.
                        try {
                            ((BaseQuickAdapter) getAdapter()).notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "f_language": // 语言修改
                case "f_matchRankShow":
                case "f_matchRedYellowShow":
                    try {
                        ((BaseQuickAdapter) getAdapter()).notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Events for another sport are dropped after the parent handles them.
     */
    @Override
    public void onLeagueFilterChanged(MatchEventFilterLeagueConfig config, boolean isFakeFilter) {
        super.onLeagueFilterChanged(config, isFakeFilter);
        if (getSportType() != config.getSportType()) {
            return;
        }
        // The event's config is adopted only when its status key matches this tab's status and
        // timed refresh is off. Otherwise a tab whose status is "going" still reloads, but keeps
        // its own config.
        String currentFilter = FilterUtils.getStatusByIndex(getIndex());
        if (currentFilter.equals(FilterUtils.getStatusKey(config.getMacthFilterConfig().getStatus())) && !isTimedRefreshEnabled()) {
            filterConfig = config.getMacthFilterConfig();
            // Only request types 0 and 2 also store the config in MatchAppConfig, where
            // createRequestParams looks first.
            if (getRequestType() == 0 || 2 == getRequestType()) {
                MatchAppConfig.getInstance().saveFilterConfig(filterConfig, System.currentTimeMillis());
            }
            FilterConfigStore.save(getSportType(), getRequestType(), filterConfig);
            // The reload starts before the filter type is set, using the config already stored.
            loadNetData(LoadMode.FILTER_LOADING);
            if (filterConfig.isAll) {
                setFilterType(1);
            } else if (filterConfig.getId().intValue() == 6) {
                setFilterType(3);
            } else if (filterConfig.getId().intValue() == 9) {
                setFilterType(2);
            } else {
                setFilterType(1);
            }
        } else if ("going".equals(currentFilter)) {
            loadNetData(LoadMode.FILTER_LOADING);
        }
    }


    /**
     * Maps the tab id to a preset: "all" uses id 0, "hot" uses id 9, and search uses id 6 with the
     * search name. An unknown tab id keeps the old id and name.
     */
    @Override
    protected void onTabSelectedHook(int tabId) {
        if (filterConfig == null) {
            return;
        }
        if (tabId == MatchEnum.ALL_FOOTBALL.code) {
            filterConfig.isAll = true;
            filterConfig.id = 0;
            filterConfig.name = "";
        } else if (tabId == MatchEnum.HOT_FOOTBALL.code) {
            filterConfig.isAll = false;
            filterConfig.id = 9;
            filterConfig.name = "";
        } else if (tabId == MatchEnum.SEARCH.code) {
            filterConfig.isAll = false;
            filterConfig.id = 6;
            filterConfig.name = "" + ApiConstants.SEARCH_NAME;
        }
        // League and tab id lists are cleared for every tab id, including unknown ones.
        filterConfig.tabIdList = null;
        filterConfig.leagueIdList = null;
        filterConfig.saveType = 1; // 切换tab，清除联赛id的过滤条件

        MatchAppConfig.getInstance().saveFilterConfig(filterConfig, System.currentTimeMillis());
        FilterConfigStore.save(getSportType(), getRequestType(), filterConfig);

        // Here any config that is not "all" and not id 6 gets type 2. For example, an unknown tab
        // that keeps id 7 shows type 2, while findViews would give it type 1.
        if (filterConfig.isAll) {
            setFilterType(1);
        } else if (filterConfig.getId().intValue() == 6) {
            setFilterType(3);
        } else {
            setFilterType(2);
        }


        // The loading state is shown before the filter reload is requested.
        showLoading();
        loadNetData(LoadMode.FILTER_LOADING);

        // remember the selected filter name per sport
        Map map = (Map) JSON.parse(SpHelper.getString("KEY_SCORE_FILTER"));
        if (map == null) {
            map = new HashMap<>();
        }
        // Key "1" matches getSportType for football, so each sport keeps its own entry in the map.
        map.put(String.valueOf(1), filterConfig.name);
        SpHelper.putString("KEY_SCORE_FILTER", JSON.toJSONString(map));
    }

    @Override
    protected void findViews() {
        super.findViews();
        filterConfig = getSavedFilterConfig();
        // A missing saved config is treated like "all" and gets type 1.
        if (filterConfig == null || filterConfig.isAll) {
            setFilterType(1);
        } else if (filterConfig.getId().intValue() == 6) {
            setFilterType(3);
        } else if (filterConfig.getId().intValue() == 9) {
            setFilterType(2);
        } else {
            setFilterType(1);
        }
    }

    @Override
    @CallSuper
    protected void onViewsReady() {
        super.onViewsReady();

        // These two observers are tied to the fragment's lifecycle. The three below use
        // observeForever and are removed in onDestroyView.
        LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class).observe(this, leagueFilterObserver);

        LiveEventBus.get("key_setting_event_football", SettingEvent.class).observe(this, settingObserver);

        LiveEventBus.get("KEY_MatchAttDatas", AttDataEvent.class).observeForever(attDataObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).observeForever(notifyChangedObserver);

        LiveEventBus.get("KEY_DataRefresh", Boolean.class).observeForever(dataRefreshObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a visible fragment with a list reacts. It scrolls to the top when it is not
                // already there, then starts a pull-to-refresh; any exception is printed.
                if (visible && getRecyclerView() != null) {
                    try {
                        if (getRecyclerView().canScrollVertically(-1)) {
                            getRecyclerView().scrollToPosition(0);
                        }
                        getRefreshLayout().autoRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveEventBus.get("KEY_MatchAttDatas", AttDataEvent.class).removeObserver(attDataObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).removeObserver(notifyChangedObserver);
        // Removing the same stored instances stops these forever-observers from outliving the
        // view.
        LiveEventBus.get("KEY_DataRefresh", Boolean.class).removeObserver(dataRefreshObserver);
    }

    @Override
    public FilterHeaderView createFilterHeader() {
        // Created once and reused, starting hidden.
        if (filterHeaderView == null) {
            filterHeaderView = new FilterHeaderView(getContext());
            filterHeaderView.init();
            filterHeaderView.setVisibility(View.GONE);
        }
        return filterHeaderView;
    }

    @Override
    public int getExtraType() {
        // Extra type is 1 on a pad and 2 otherwise.
        return DeviceConfig.INSTANCE.isPad() ? 1 : 2;
    }

    @Override
    protected Map<String, Object> createRequestParams() {
        // A config held in MatchAppConfig takes priority over the one in FilterConfigStore. Either
        // one also replaces the filterConfig field.
        if (MatchAppConfig.getInstance().getFilterConfig() != null) {
            filterConfig = MatchAppConfig.getInstance().getFilterConfig();
        } else {
            filterConfig = loadFilterConfig();
        }
        Map<String, Object> paramMap = FilterUtils.buildRequestParams(this, filterConfig);
        // League-tab parameters are appended only when a league filter is needed.
        if (needLeagueFilter) {
            LeagueTabManager.INSTANCE.appendParams(paramMap);
        }
        return paramMap;
    }

    /**
     * 获取记录的过滤条件
     */
    private MatchFilterConfig getSavedFilterConfig() {
        return FilterConfigStore.load(getSportType(), getRequestType());
    }

    @Override
    public int getSportType() {
        // Football is sport type 1, the value compared against every incoming event's sport type.
        return 1;
    }

    @Override
    public int getRequestType() {
        //默认“全部”类型
        return 0;
    }

    @Override
    protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> createAdapter() {
        // The adapter is built from the shared score list, so changes to the list items show up on
        // the next notify.
        return new ScoreFootballAdapter(tabIndex, getScoreList(), getContext(), leagueId);
    }

    /**
     * Besides returning the stored config, it also replaces the filterConfig field.
     */
    public MatchFilterConfig loadFilterConfig() {
        filterConfig = getSavedFilterConfig();
        return filterConfig;
    }

    protected int getIndex() {
        return tabIndex;
    }

    @Override
    protected void onViewClick(View v) {

    }

}
