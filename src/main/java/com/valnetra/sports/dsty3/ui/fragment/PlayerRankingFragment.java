package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;

/**
 * Player ranking of an e-sports league: the same ranking table as the hero ranking, asked for
 * players.
 */
public class PlayerRankingFragment extends HeroRankingFragment {

    public static PlayerRankingFragment newInstance(long leagueId, int sportId) {
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        args.putInt("sportId", sportId);
        args.putString("rankingKind", "player");
        PlayerRankingFragment fragment = new PlayerRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
