package com.valnetra.sports.base.utils.launcher.entity;

import java.io.Serializable;

/**
 * Parameters of the league detail page (sport, league, season and the tab to open).
 */
public class MatchLibDetailParams implements Serializable {
    private int sportType;
    private String leagueId;
    private String seasonId;
    /**
     * 0 unless setTabIndex is called, since the constructor leaves it unset.
     */
    private int tabIndex;

    public int getSportType() {
        return sportType;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * Sport, league and season are set only here and have no setters.
     */
    public MatchLibDetailParams(int sportType, String leagueId, String seasonId) {
        this.sportType = sportType;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }
}
