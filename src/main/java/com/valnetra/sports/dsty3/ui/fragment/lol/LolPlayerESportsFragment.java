package com.valnetra.sports.dsty3.ui.fragment.lol;

import android.os.Bundle;

import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.dsty3.ui.fragment.dota.DotaPlayerESportsFragment;

/**
 * The 选手 tab of a LOL match: the same player table as DOTA2's, with LOL's columns (the row
 * layout follows the match's game).
 */
public class LolPlayerESportsFragment extends DotaPlayerESportsFragment {

    public static LolPlayerESportsFragment newInstance(MatchInfo matchInfo) {
        LolPlayerESportsFragment fragment = new LolPlayerESportsFragment();
        Bundle args = new Bundle();
        args.putSerializable("MATCH_INFO", matchInfo);
        fragment.setArguments(args);
        return fragment;
    }
}
