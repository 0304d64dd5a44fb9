package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;

/**
 * Points table of one group of a season (a group without promotion rounds), shown as a child of
 * the grouped points page. Built by {@link #newInstance}; the parent moves it to another season
 * or match type with {@link #updateParams} / {@link #updateMatchType}.
 */
public class MatchLibIntegralFragmentNewSub extends MatchLibIntegralFragment {
    protected String groupId;
    protected String groupName;

    public static MatchLibIntegralFragmentNewSub newInstance(String groupId, String seasonId, int matchType,
                                                            String groupName, int sportType) {
        return withArgs(new MatchLibIntegralFragmentNewSub(), groupId, seasonId, matchType, groupName, sportType);
    }

    static <F extends MatchLibIntegralFragmentNewSub> F withArgs(F fragment, String groupId, String seasonId,
                                                              int matchType, String groupName, int sportType) {
        Bundle args = new Bundle();
        args.putString("GROUP_ID", groupId);
        args.putString("SEASON_ID", seasonId);
        args.putInt("MATCH_TYPE", matchType);
        args.putString("GROUP_NAME", groupName);
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Bundle args = getArguments();
        if (args != null) {
            groupId = args.getString("GROUP_ID");
            groupName = args.getString("GROUP_NAME");
            if (args.getString("SEASON_ID") != null) {
                seasonId = args.getString("SEASON_ID");
            }
            matchType = args.getInt("MATCH_TYPE", matchType);
        }
    }

    /** New group, season, match type and sport; takes effect at the next load. */
    public void updateParams(String groupId, String seasonId, int matchType, int sportType) {
        this.groupId = groupId;
        this.seasonId = seasonId;
        this.matchType = matchType;
        this.sportType = sportType;
    }

    /** Shows the table of another match type (home, away, half ...). */
    public void updateMatchType(int matchType) {
        this.matchType = matchType;
        if (isViewReady()) {
            loadData();
        }
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
