/*
 * Hosts the shared match prediction fragment in a container, passing it the match and the fixed
 * value 2. The match travels as a parcelable argument. The child is added only when the container
 * is empty, so a recreated fragment keeps the child it already has.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;

import com.valnetra.sports.R;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.dsty.data.MatchItemBean;

/** The analysis tab of a basketball match: the AI prediction of the match and its record. */
public class BasketballAnalysisFragment extends BaseFragment {
    public static BasketballAnalysisFragment newInstance(MatchItemBean value) {
        BasketballAnalysisFragment fragment = new BasketballAnalysisFragment();
        Bundle args = new Bundle();
        args.putParcelable("matchItem", value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pp_fragment_container;
    }

    @Override
    protected void findViews() {
        // A restored child fragment manager may already hold the child, and in that case it is not
        // added again.
        if (getChildFragmentManager().findFragmentById(R.id.pp_container) == null) {
            MatchItemBean match = getArguments().getParcelable("matchItem");
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.pp_container, MatchPtFragment.Companion.newInstance(match, 2)).commitNow();
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData() {
    }
}
