package com.valnetra.sports.dsty.ui.z.fragment;

/**
 * League profile tab of a basketball league: the same facts as football.
 */
public class MatchLibInfoBasketballNewFragment extends MatchLibInfoFootballFragmentNew {

    public static MatchLibInfoBasketballNewFragment newInstance(String seasonId) {
        return withSeason(new MatchLibInfoBasketballNewFragment(), seasonId);
    }
}
