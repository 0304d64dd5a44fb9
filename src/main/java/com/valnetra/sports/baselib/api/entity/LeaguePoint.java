/*
 * Holds one team's table line with rank, wins, draws, losses, goals and points, all kept as text
 * and read through getters only.
 */
package com.valnetra.sports.baselib.api.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class LeaguePoint implements Serializable {
    private String continuousStatus;
    private String currTeamNameLen4;
    private String depart;
    private String draw;
    private String goal;
    private String leagueName;
    private String lost;
    private String lostGoal;
    private String lostPoints;
    /**
     * point and points are distinct keys with distinct getters; neither is derived from the other,
     * so pick the one the screen needs.
     */
    private String point;
    private String points;
    private String teamRank;
    /**
     * Because every field is a String, sorting by rank or points as text puts "10" before "9";
     * parse the values first.
     */
    private String win;

    public String getContinuousStatus() {
        return continuousStatus;
    }

    public String getCurrTeamNameLen4() {
        return currTeamNameLen4;
    }

    public String getDepart() {
        return depart;
    }

    public String getDraw() {
        return draw;
    }

    public String getGoal() {
        return goal;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLost() {
        return lost;
    }

    public String getLostGoal() {
        return lostGoal;
    }

    public String getLostPoints() {
        return lostPoints;
    }

    public String getPoint() {
        return point;
    }

    public String getPoints() {
        return points;
    }

    public String getTeamRank() {
        return teamRank;
    }

    public String getWin() {
        return win;
    }
}
