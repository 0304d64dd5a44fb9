package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;

/**
 * Best players / teams tab of a basketball league: the same lists as football, for sport 2.
 */
public class MatchLibBasketballBestFragment extends MatchLibFootballBestFragment {

    public static MatchLibBasketballBestFragment newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibBasketballBestFragment fragment = new MatchLibBasketballBestFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
