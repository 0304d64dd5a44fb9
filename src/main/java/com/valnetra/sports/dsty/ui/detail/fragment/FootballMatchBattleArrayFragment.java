/*
 * Creates the lineup fragment and packs its arguments through args: the match id and the sport
 * type.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;

import com.valnetra.sports.dsty.data.MatchItemBean;

/** The lineup tab of a match: both teams' coaches, starters and substitutes. */
public class FootballMatchBattleArrayFragment extends MatchBattleArrayFragment {
    /** sportType: 1 football, 2 basketball. */
    public static FootballMatchBattleArrayFragment newInstance(MatchItemBean match, int sportType) {
        FootballMatchBattleArrayFragment fragment = new FootballMatchBattleArrayFragment();
        fragment.setArguments(args(match, sportType));
        return fragment;
    }

    static Bundle args(MatchItemBean match, int sportType) {
        Bundle args = new Bundle();
        // A null match is stored as match id 0 instead of throwing.
        args.putInt("matchId", match == null ? 0 : match.getMatchId());
        args.putInt("sportType", sportType);
        return args;
    }
}
