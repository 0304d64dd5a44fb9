package com.valnetra.sports.dsty.ui.sport.ui.tennis;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.dsty.ui.f.ui.BaseScoreListFragment;
import com.valnetra.sports.dsty.ui.f.ui.SportIndexFragment;
import com.valnetra.sports.dsty.ui.f.ui.SportScoreListFragment;
import com.valnetra.sports.dsty.ui.f.ui.tennis.ScoreTennisballAdapter;

/**
 * Tennis index: tabs 完整, 热门, 进行中, 赛程, 赛果, 关注 (request types 0, 5, 1, 2, 3, 4) over the score lists
 * of sport type 5.
 */
public class TennisIndexFragment extends SportIndexFragment {
    static final String NAME = "网球";

    public static TennisIndexFragment newInstance() {
        return new TennisIndexFragment();
    }

    @Override
    protected BaseScoreListFragment createList(int requestType) {
        return ListFragment.newInstance(requestType);
    }

    /** Page title for statistics: the sport name and the tab on screen, e.g. "网球-赛程". */
    public String buildPageTitle() {
        String tab = getCurrentTabName();
        return tab.isEmpty() ? NAME : NAME + "-" + tab;
    }

    /** One score list of this sport; the request type is the "index" argument. */
    public static class ListFragment extends SportScoreListFragment {
        public static ListFragment newInstance(int requestType) {
            return withRequestType(new ListFragment(), requestType);
        }

        @Override
        protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> createAdapter() {
            return new ScoreTennisballAdapter(tabIndex, getScoreList());
        }

        @Override
        public int getSportType() {
            return 5;
        }
    }
}
