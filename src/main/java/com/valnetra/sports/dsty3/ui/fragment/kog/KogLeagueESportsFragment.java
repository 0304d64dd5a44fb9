package com.valnetra.sports.dsty3.ui.fragment.kog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.dsty3.ui.fragment.dota.DotaLeagueESportsFragment;

/**
 * The 联赛 tab of a KOG match: the standings of the KOG leagues playing on the match's day.
 */
@Route(path = "/E_MATCH/KOG_LEAGUE_FRAGMENT")
public class KogLeagueESportsFragment extends DotaLeagueESportsFragment {

    @Override
    protected String leagueType() {
        return "ES_League_Type_Kog";
    }
}
