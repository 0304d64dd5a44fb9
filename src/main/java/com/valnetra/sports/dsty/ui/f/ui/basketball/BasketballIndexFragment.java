package com.valnetra.sports.dsty.ui.f.ui.basketball;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.dsty.ui.f.ui.BaseScoreListFragment;
import com.valnetra.sports.dsty.ui.f.ui.SportIndexFragment;
import com.valnetra.sports.dsty.ui.f.ui.SportScoreListFragment;

/**
 * Basketball index: tabs 完整, 热门, 进行中, 赛程, 赛果, 关注 (request types 0, 5, 1, 2, 3, 4) over the score lists
 * of sport type 2.
 */
public class BasketballIndexFragment extends SportIndexFragment {

    public static BasketballIndexFragment newInstance() {
        return new BasketballIndexFragment();
    }

    @Override
    protected BaseScoreListFragment createList(int requestType) {
        return ListFragment.newInstance(requestType);
    }

    /** One score list of this sport; the request type is the "index" argument. */
    public static class ListFragment extends SportScoreListFragment {
        public static ListFragment newInstance(int requestType) {
            return withRequestType(new ListFragment(), requestType);
        }

        @Override
        protected BaseQuickAdapter<MultiItemEntity, BaseViewHolder> createAdapter() {
            ScoreBasketballAdapter adapter = new ScoreBasketballAdapter(tabIndex, getScoreList());
            adapter.setFocusEnabled(true);
            return adapter;
        }

        @Override
        public int getSportType() {
            return 2;
        }
    }
}
