package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;

import com.valnetra.sports.baselib.api.data.BasketBallPlayerInfo;

/**
 * Overview tab of a basketball player: the same header, career statistics and records as the
 * football player overview.
 */
public class BasketballPlayerGernalFragment extends FootballPlayerGernalFragment {

    public static BasketballPlayerGernalFragment newInstance(String playerId, String teamId) {
        Bundle args = new Bundle();
        args.putString("playerId", playerId);
        args.putString("teamId", teamId);
        BasketballPlayerGernalFragment fragment = new BasketballPlayerGernalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** Shows the player's profile in the header. */
    public void setPlayerInfo(BasketBallPlayerInfo info) {
        showPlayerInfo(info);
    }
}
