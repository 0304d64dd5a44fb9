package com.valnetra.sports.dsty.ui.f.ui.football;

import android.os.Bundle;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.baselib.data.response.MatchScheduleTodayResponse;

import java.util.List;

import async.AsyncRunner;
import c9.AppStateManager;
import task.BackgroundTask;
import y8.LoadMode;

/**
 * Football schedule (index 2) or results (index 3) list.
 */
public class OtherFootballFragment extends BaseFootballFragment {

    public static OtherFootballFragment newFilterInstance(int index, boolean isNeedLeagueFilter) {
        OtherFootballFragment fragment = new OtherFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(bundle);
        fragment.tabIndex = index;
        return fragment;
    }

    /** 2 schedule, 3 results: the tab index is the request type. */
    @Override
    public int getRequestType() {
        return tabIndex;
    }

    @Override
    protected void handleTodayResponse(MatchScheduleTodayResponse response, final LoadMode loadMode) {
        AsyncRunner.run(new BackgroundTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(response) {
            @Override
            public List<MultiItemEntity> doInBackground(MatchScheduleTodayResponse response) {
                AppStateManager.instance().saveTodayResponse(response, loadMode);
                return filterList(AppStateManager.instance().getMatchList(getRequestType(), needLeagueFilter));
            }

            @Override
            public void onPostExecute(List<MultiItemEntity> result) {
                showPlaceholderContent();
                setListData(result, loadMode);
            }
        });
    }
}
