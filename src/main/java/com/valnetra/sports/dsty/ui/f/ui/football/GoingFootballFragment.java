/*
 * Score list for matches in progress. It comes from one of two factories: one stores a tab index
 * and league id both in arguments and fields, the other stores the index and a league-filter
 * switch only in arguments. A today response is handled in a background task: it is saved into the
 * shared AppStateManager, the merged match list is read back, optionally cut down to one league,
 * and passed through filterList. The result then goes to setListData. onLoadCacheOnly instead asks
 * the view model for scores and renders them through showMatches or the empty state. Request
 * parameters are the parent's minus filterType.
 */
package com.valnetra.sports.dsty.ui.f.ui.football;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.MainThread;

import matchstate.AppStateManager;
import c9.MatchAppConfig;

import com.valnetra.sports.baselib.data.match.MatchFilterConfig;
import com.valnetra.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import async.AsyncRunner;

import task.BackgroundTask;

import y8.LoadMode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 进行中
 */
public class GoingFootballFragment extends BaseFootballFragment {


    /**
     * Unlike newInstance, this sets tabIndex and leagueId on the instance as well as in the
     * bundle, so they are available before arguments are read back.
     */
    public static GoingFootballFragment newInstanceWithLeague(int index, int leagueId) {
        GoingFootballFragment allFootballFragment = new GoingFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        allFootballFragment.setArguments(bundle);
        allFootballFragment.tabIndex = index;
        allFootballFragment.leagueId = leagueId;
        return allFootballFragment;
    }

    /**
     * No league id is set here, so getLeagueId is expected to report -1 and handleTodayResponse
     * keeps every league.
     */
    public static GoingFootballFragment newInstance(int index, boolean isNeedLeagueFilter) {
        GoingFootballFragment allFootballFragment = new GoingFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        allFootballFragment.setArguments(bundle);
        return allFootballFragment;
    }


    @Override
    protected boolean isLocalDataAvailable() {
        return false;
    }

    @Override
    protected void onLoadCacheOnly() {
        // Starts the load and then observes scoreList with this fragment as owner. Each success
        // marks data loaded, ends the pull-to-refresh and renders the list, or the empty state
        // when it is null or empty.
        scoreListVM.loadScores(getSportType(), getIndex());
        scoreListVM.scoreList.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> multiItemEntities) {
                markDataLoaded();
                getRefreshLayout().finishRefresh();
                if (multiItemEntities != null && multiItemEntities.size() > 0) {
                    showMatches(multiItemEntities);
                } else {
                    showEmptyState();
                }
            }
        });

    }

    @Override
    public void onRefreshTypeChanged(LoadMode type) {
        // isLocalDataAvailable returns false here, so this test always passes and super handles
        // every mode. The timestamp check below runs only when an override returns true, data has
        // loaded, and the mode is not TIMER_LOADING.
        if (!isLocalDataAvailable() || !isDataLoaded() || type == LoadMode.TIMER_LOADING) {
            super.onRefreshTypeChanged(type);
            return;
        }
        long updateTime = MatchAppConfig.getInstance().getUpdateTime();
        long refreshTime = AppStateManager.getInstance().getLastRefreshTime();
        // A config updated after the last refresh, for example update 2000 against refresh 1500,
        // means the cached scores are reloaded. Equal or older times fall back to the parent's
        // handling.
        if (updateTime > refreshTime) {
            onLoadCacheOnly();
        } else {
            super.onRefreshTypeChanged(type);
        }
    }

    @Override
    protected Map<String, Object> createRequestParams() {
        // Copies nothing: it removes filterType from the parent's map in place, and a null map is
        // returned unchanged.
        Map<String, Object> params = super.createRequestParams();
        if (params != null && params.containsKey("filterType")) {
            params.remove("filterType");
        }
        return params;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the inherited visible flag in step with the resume/pause cycle.
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
    }

    /**
     * Replaces the adapter's backing list in place and redraws it. A null or empty list instead
     * shows the loader and starts a network load in LOADING mode.
     */
    protected void showMatches(List<MultiItemEntity> data) {
        if (data != null && data.size() != 0) {
            getAdapter().getData().clear();
            getAdapter().getData().addAll(data);
            getAdapter().notifyDataSetChanged();
        } else {
            showLoading();
            loadNetData(LoadMode.LOADING);
        }
    }


    @Override
    @MainThread
    protected void setListData(List<MultiItemEntity> data, LoadMode type) {
        // Only delegates, but records that callers, such as onResult below, must use the main
        // thread.
        super.setListData(data, type);
    }

    @Override
    public MatchFilterConfig loadFilterConfig() {
        return MatchAppConfig.getInstance().getFilterConfig();
    }

    @Override
    public int getRequestType() {
        return 2;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void handleTodayResponse(MatchScheduleTodayResponse response, LoadMode type) {
        AsyncRunner.execute(

                new BackgroundTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(response) {
                    @Override
                    public List<MultiItemEntity> run(MatchScheduleTodayResponse arg) {
                        // Saves first so that getMatchList returns the list that includes this
                        // response for the given load mode.
                        AppStateManager.getInstance().saveResponse(arg, type);
                        List<MultiItemEntity> matchList = AppStateManager.getInstance().getMatchList();
                        List<MultiItemEntity> temp = new ArrayList<>();
                        // A league id of -1 means no league restriction. Otherwise only
                        // MatchScheduleScoreBean rows with a match in that league survive, so with
                        // league 8 a row in league 9 and any other row type are dropped before
                        // filterList.
                        if (matchList != null && getLeagueId() != -1) {
                            for (MultiItemEntity data : matchList) {
                                if (data instanceof MatchScheduleScoreBean) {
                                    MatchScheduleScoreBean item = (MatchScheduleScoreBean) data;
                                    if (item != null && item.match != null) {
                                        if (getLeagueId() == item.match.getLeagueId()) {
                                            temp.add(data);
                                        }
                                    }
                                }
                            }
                            return filterList(temp);
                        } else {
                            return filterList(matchList);
                        }
                    }

                    @Override
                    public void onResult(List<MultiItemEntity> result) {
                        // The placeholder content is shown before the list is set.
                        showPlaceholderContent();
                        setListData(result, type);
                    }
                }

        );
    }
}
