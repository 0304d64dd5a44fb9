package com.valnetra.sports.dsty.ui.detail.fragment;

import com.valnetra.sports.dsty.data.MatchItemBean;

/**
 * The "赛况" tab of a baseball match: the score by period, the statistics and the events per
 * period, as the tennis page shows them.
 */
public class BaseballMatchOutsFragment extends TennisMatchOutsFragment {
    public static BaseballMatchOutsFragment newInstance(MatchItemBean value) {
        BaseballMatchOutsFragment fragment = new BaseballMatchOutsFragment();
        fragment.setMatchItem(value);
        return fragment;
    }
}
