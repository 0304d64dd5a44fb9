package com.valnetra.sports.dsty.ui.z.fragment;

/**
 * Line-up tab of a basketball team's page: the same season tabs and player list as football.
 */
public class MatchLibTeamDetailLineupBasketBallFragment extends MatchLibTeamDetailLineupFooterBallFragment {

    public static MatchLibTeamDetailLineupBasketBallFragment newInstance(int teamId, String seasonId, int sportType) {
        MatchLibTeamDetailLineupBasketBallFragment f = new MatchLibTeamDetailLineupBasketBallFragment();
        f.teamId = teamId;
        f.selectedSeasonId = seasonId;
        f.sportType = sportType;
        return f;
    }
}
