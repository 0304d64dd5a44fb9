/*
 * Creates the basketball line-up tab as a MatchBattleArrayFragment. It sets no behaviour of its
 * own and only fills the fragment arguments with the match id and a fixed sport type of 2.
 */
package com.valnetra.sports.dsty.ui.detail.fragment.basketball;

import android.os.Bundle;

import com.valnetra.sports.dsty.data.MatchItemBean;
import com.valnetra.sports.dsty.ui.detail.fragment.MatchBattleArrayFragment;

/** The player tab of a basketball match: both teams' lineups. */
public class BasketballMatchBattleArrayFragment extends MatchBattleArrayFragment {
    public static BasketballMatchBattleArrayFragment newInstance(MatchItemBean value) {
        BasketballMatchBattleArrayFragment fragment = new BasketballMatchBattleArrayFragment();
        Bundle args = new Bundle();
        // A null match is stored as id 0 instead of failing here.
        args.putInt("matchId", value == null ? 0 : value.getMatchId());
        args.putInt("sportType", 2);
        fragment.setArguments(args);
        return fragment;
    }
}
