/*
 * Builds the basketball standings fragment for a whole season: the group id argument is empty, and
 * the season id is stored under the league-id key.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;

/**
 * Standings tab of a basketball league's season (all groups).
 */
public class MatchLibBasketRankingFragment extends MatchLibBasketIntegralFragment {

    public static MatchLibBasketRankingFragment newInstance(String seasonId) {
        Bundle args = new Bundle();
        // An empty group id stands for all groups of the season, as the class comment says.
        args.putString("MATCH_LIB_GROUP_ID", "");
        args.putString("MATCH_LIB_LEAGUE_ID", seasonId);
        MatchLibBasketRankingFragment fragment = new MatchLibBasketRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
