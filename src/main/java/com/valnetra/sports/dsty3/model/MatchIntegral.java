/*
 * Holds one row of a standings table for a multi-type list: team name and logo, rank, counts and
 * score, plus the view type the list adapter reads from getItemType.
 */
package com.valnetra.sports.dsty3.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * MatchIntegral: data bean (Gson) with the fields its callers read and write.
 */
public class MatchIntegral implements MultiItemEntity {
    private String avgCount;
    /**
     * Returned by getItemType to pick the row layout; it stays 0 when the data sets no value.
     */
    private int itemType;
    private String loseCount;
    private String rank;
    private String roundDif;
    /**
     * Score is an int while totalScore is text, so a missing score reads 0 but a missing
     * totalScore reads null.
     */
    private int score;
    private String showStageName;
    private String teamLogo;
    private String teamName;
    private String totalScore;
    private String winCount;

    public String getAvgCount() {
        return avgCount;
    }

    public int getItemType() {
        return itemType;
    }

    public String getLoseCount() {
        return loseCount;
    }

    public String getRank() {
        return rank;
    }

    public String getRoundDif() {
        return roundDif;
    }

    public int getScore() {
        return score;
    }

    public String getShowStageName() {
        return showStageName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getWinCount() {
        return winCount;
    }
}
