package com.valnetra.sports.common.api.bean;

import java.io.Serializable;

/**
 * A league tab of the score pages; its text is the league name.
 */
public class ScoreLeagueTabBean implements Serializable {
    private String leagueId;
    private String name;

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
