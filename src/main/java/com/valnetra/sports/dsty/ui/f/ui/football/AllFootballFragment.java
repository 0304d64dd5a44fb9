/*
 * Football score list for the "all" tab and other tabs. Loading first tries a one-time preloaded
 * result, and only when no league is set and a positive preload id exists; otherwise it uses the
 * base network load. Today responses are saved in AppStateManager and turned into a filtered match
 * list on a background task, and the result then goes to setListData. Tab 0 requests type 0 and
 * every other tab requests type 5. The visible flag follows onResume and onPause.
 */
package com.valnetra.sports.dsty.ui.f.ui.football;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.MainThread;

import c9.AppStateManager;
import c9.MatchAppConfig;

import com.valnetra.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty5.entity.PreloaderResult;

import java.util.List;

import async.AsyncRunner;

import task.BackgroundTask;

import preloader.PreloadManager;

import y8.LoadMode;

import app.loader.listener.PreloadCallback;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AllFootballFragment extends BaseFootballFragment {

    /**
     * Stores index and league id both in the argument bundle and directly in the fields, so they
     * are usable before the arguments are read.
     */
    public static AllFootballFragment newLeagueInstance(int index, int leagueId) {
        AllFootballFragment fragment = new AllFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.tabIndex = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    /**
     * Unlike the league factory, this one leaves the leagueId field at its default and puts the
     * league-filter flag only into the bundle.
     */
    public static AllFootballFragment newFilterInstance(int index, boolean isNeedLeagueFilter) {
        AllFootballFragment fragment = new AllFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(bundle);
        fragment.tabIndex = index;
        return fragment;
    }

    @Override
    protected void loadNetData(LoadMode loadMode) {
        // The preload path is only taken when there is no league (id -1) and a preload id greater
        // than 0 has been recorded.
        if (getLeagueId() == -1) {
            if (MatchAppConfig.getInstance().getPreloadId() > 0) {
                PreloadManager.fetch(MatchAppConfig.getInstance().getPreloadId(), new PreloadCallback<PreloaderResult>() {
                    @Override
                    public void onPreloaded(PreloaderResult preloaderResult) {
                        // The preload entry and its id are cleared before the result is used, so a
                        // preload is consumed at most once and later loads go to the network.
                        PreloadManager.remove(MatchAppConfig.getInstance().getPreloadId());
                        MatchAppConfig.getInstance().setPreloadId(0);
                        if (preloaderResult != null && preloaderResult.isSucceed()) {
                            // A successful preload is applied to the view model first, and
                            // loadRefreshData is then called with the same mode.
                            scoreListVM.applyPreloaded(preloaderResult, loadMode);
                            loadRefreshData(loadMode);
                        } else {
                            // A null or failed preload falls back to the plain network load.
                            loadWithoutPreload(loadMode);
                        }
                    }
                });
            } else {
                loadWithoutPreload(loadMode);
            }
        } else {
            loadWithoutPreload(loadMode);
        }
    }

    @Override
    @MainThread
    protected void setListData(List<MultiItemEntity> listData, LoadMode loadMode) {
        // The base list handling runs first, before the filter-specific check below.
        super.setListData(listData, loadMode);
        if (loadMode == LoadMode.FILTER_LOADING && visible
                && !ApiConstants.DEFAULT_FILTER_NAME.equals(filterConfig.name)) {
            if ("".equals(filterConfig.name)) {

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so that event-driven refreshes handled in the base class skip a paused
        // fragment.
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
    }


    /**
     * True for every tab other than 0, because those request type 5. On tab 0 it is true only when
     * sortMode is 2 and no league filter is needed. For example, sortMode 2 with needLeagueFilter
     * false gives true.
     */
    public boolean isLeagueFilterActive() {
        if (getRequestType() == 5) return true;
        return sortMode == 2 && !needLeagueFilter;
    }

    /**
     * Calls the base class's loadNetData directly, bypassing this class's override so the preload
     * check does not run again.
     */
    private void loadWithoutPreload(LoadMode loadMode) {
        super.loadNetData(loadMode);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void findViews() {
        super.findViews();
    }

    @Override
    public int getRequestType() {
        if (tabIndex == 0) {
            return 0;
        }
        return 5;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void handleTodayResponse(MatchScheduleTodayResponse response, final LoadMode loadMode) {

        // Saving the response and building the list run in doInBackground. onPostExecute then
        // passes the result to setListData, which is marked @MainThread.
        AsyncRunner.run(new BackgroundTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(response) {
            @Override
            public List<MultiItemEntity> doInBackground(MatchScheduleTodayResponse response) {
                // The response is saved before the list is read, so getMatchList reflects this
                // response.
                AppStateManager.instance().saveTodayResponse(response, loadMode);
                // The cached list is built for this tab's request type and league-filter state,
                // then passed through filterList.
                List<MultiItemEntity> list = AppStateManager.instance().getMatchList(getRequestType(), isLeagueFilterActive());
                return filterList(list);
            }

            @Override
            public void onPostExecute(List<MultiItemEntity> result) {
                // The placeholder is replaced by the content before the new rows are set.
                showPlaceholderContent();
                setListData(result, loadMode);
            }
        });
    }

}
