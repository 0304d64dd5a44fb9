package com.valnetra.sports.dsty3.ui.fragment.lol;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.dsty3.ui.fragment.dota.DotaLeagueESportsFragment;

/**
 * The 联赛 tab of a LOL match: the standings of the LOL leagues playing on the match's day.
 */
@Route(path = "/E_MATCH/LOL_LEAGUE_FRAGMENT")
public class LolLeagueESportsFragment extends DotaLeagueESportsFragment {

    @Override
    protected String leagueType() {
        return "ES_League_Type_Lol";
    }
}
