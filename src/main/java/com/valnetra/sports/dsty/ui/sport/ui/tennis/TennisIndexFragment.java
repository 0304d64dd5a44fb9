package com.valnetra.sports.dsty.ui.sport.ui.tennis;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.valnetra.sports.dsty.ui.f.ui.BaseIndexFragment;
import com.valnetra.sports.dsty.ui.f.ui.BaseScoreListFragment;
import com.valnetra.sports.dsty.ui.f.ui.tennis.ScoreTennisballAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import async.AsyncRunner;
import c9.AppStateManager;
import task.BackgroundTask;
import y8.LoadMode;

/**
 * Tennis index: tabs 完整, 热门, 进行中, 赛程, 赛果, 关注 (request types 0, 5, 1, 2, 3, 4) over the score lists
 * of sport type 5.
 */
public class TennisIndexFragment extends BaseIndexFragment {
    static final List<String> TITLES = Arrays.asList("完整", "热门", "进行中", "赛程", "赛果", "关注");
    static final int[] REQUEST_TYPES = {0, 5, 1, 2, 3, 4};

    public static TennisIndexFragment newInstance() {
        return new TennisIndexFragment();
    }

    @Override
    protected List<BaseScoreListFragment> createFragments() {
        List<BaseScoreListFragment> list = new ArrayList<>();
        for (int i = 0; i < REQUEST_TYPES.length; i++) {
            if (REQUEST_TYPES[i] == 5 && isHotTabHidden()) {
                continue;
            }
            list.add(ListFragment.newInstance(REQUEST_TYPES[i]));
        }
        return list;
    }

    @Override
    protected List<String> createTitles() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < REQUEST_TYPES.length; i++) {
            if (REQUEST_TYPES[i] == 5 && isHotTabHidden()) {
                continue;
            }
            list.add(TITLES.get(i));
        }
        return list;
    }
    static final String NAME = "网球";

    /** Page title for statistics: the sport name and the tab on screen, e.g. "网球-赛程". */
    public String buildPageTitle() {
        String tab = getCurrentTabName();
        return tab.isEmpty() ? NAME : NAME + "-" + tab;
    }

    /** One score list of this sport; the request type is the "index" argument. */
    public static class ListFragment extends BaseScoreListFragment {
        public static ListFragment newInstance(int requestType) {
            ListFragment fragment = new ListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", requestType);
            fragment.setArguments(bundle);
            fragment.tabIndex = requestType;
            return fragment;
        }

        @Override
        protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> createAdapter() {
            return new ScoreTennisballAdapter(tabIndex, getScoreList());
        }

        @Override
        public int getSportType() {
            return 5;
        }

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
}
