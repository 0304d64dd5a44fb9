package com.valnetra.sports.dsty.ui.z.fragment;

/**
 * Points table of a knock-out group (one with promotion rounds); shown like the group tables.
 */
public class MatchLibIntegralFragmentNewTaoTai extends MatchLibIntegralFragmentNewSub {

    public static MatchLibIntegralFragmentNewTaoTai newInstance(String groupId, String seasonId, int matchType,
                                                               String groupName, int sportType) {
        return withArgs(new MatchLibIntegralFragmentNewTaoTai(), groupId, seasonId, matchType, groupName, sportType);
    }
}
