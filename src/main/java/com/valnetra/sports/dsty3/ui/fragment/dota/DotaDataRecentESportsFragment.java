package com.valnetra.sports.dsty3.ui.fragment.dota;

import com.valnetra.sports.common.data.bean.MatchInfo;

/**
 * Data tab "recent form": the latest matches of the two teams.
 */
public class DotaDataRecentESportsFragment extends DotaDataHistoryESportsFragment {

    public static DotaDataRecentESportsFragment newInstance(MatchInfo matchInfo) {
        return withMatch(new DotaDataRecentESportsFragment(), matchInfo);
    }

    @Override
    protected String listKind() {
        return "recent";
    }
}
