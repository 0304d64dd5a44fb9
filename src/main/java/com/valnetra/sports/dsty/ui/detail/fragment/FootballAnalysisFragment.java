package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.valnetra.sports.baselib.api.entity.MatchTeamInfo;
import com.valnetra.sports.dsty.data.MatchItemBean;

/** The analysis tab of a football match: the two teams compared (goals, recent results, standings). */
public class FootballAnalysisFragment extends FBComparatorFragment {
    public static FootballAnalysisFragment newInstance(MatchItemBean value) {
        FootballAnalysisFragment fragment = new FootballAnalysisFragment();
        Bundle args = new Bundle();
        // the match's teams, league and season under MatchTeamInfo's names
        args.putSerializable("data", value == null ? new MatchTeamInfo()
                : new Gson().fromJson(new Gson().toJson(value), MatchTeamInfo.class));
        fragment.setArguments(args);
        return fragment;
    }
}
