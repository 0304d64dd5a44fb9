package com.valnetra.sports.dsty.ui.f.ui;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.baselib.data.response.MatchScheduleTodayResponse;

import java.util.List;

import async.AsyncRunner;
import c9.AppStateManager;
import task.BackgroundTask;
import y8.LoadMode;

/**
 * Fills a score list from the day's schedule reply: saves the reply and filters the list of the
 * fragment's request type in the background, then shows it with the reply's load mode.
 */
public final class TodayListLoader {
    private TodayListLoader() {
    }

    public static void load(final BaseScoreListFragment fragment, MatchScheduleTodayResponse response, final LoadMode loadMode) {
        AsyncRunner.run(new BackgroundTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(response) {
            @Override
            public List<MultiItemEntity> doInBackground(MatchScheduleTodayResponse response) {
                AppStateManager.instance().saveTodayResponse(response, loadMode);
                return fragment.filterList(AppStateManager.instance().getMatchList(fragment.getRequestType(), fragment.needLeagueFilter));
            }

            @Override
            public void onPostExecute(List<MultiItemEntity> result) {
                fragment.showPlaceholderContent();
                fragment.setListData(result, loadMode);
            }
        });
    }
}
