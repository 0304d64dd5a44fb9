package com.valnetra.sports.dsty.data;

import com.valnetra.sports.baselib.data.match.MatchFilterConfig;

/**
 * A confirmed match filter: the filter config with the sport type (event/country pages) or the selected odds ids (odds pages).
 */
public class MatchEventFilterLeagueConfig {
    private MatchFilterConfig macthFilterConfig;
    private int sportType;
    private String ids;

    /** An odds page's filter: the odds filters are football's (sport type 1). */
    public MatchEventFilterLeagueConfig(MatchFilterConfig macthFilterConfig, String ids) {
        this.macthFilterConfig = macthFilterConfig;
        this.ids = ids;
        this.sportType = 1;
    }

    public MatchEventFilterLeagueConfig(MatchFilterConfig macthFilterConfig, int sportType) {
        this.macthFilterConfig = macthFilterConfig;
        this.sportType = sportType;
    }

    public MatchFilterConfig getMacthFilterConfig() {
        return macthFilterConfig;
    }

    public int getSportType() {
        return sportType;
    }
}
