/*
 * Holds one team's record as text counts, averages and totals plus float rates, read through
 * getters only; TeamIntegralRecord pairs one for the home side with one for the away side.
 */
package com.valnetra.sports.baselib.api.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class TeamIntegralRank implements Serializable {
    /**
     * Averages and counts are Strings, so a missing value reads null, and sums or comparisons need
     * parsing first.
     */
    private String avgGoalKicks;
    private String avgGoals;
    private String avgLoseGoals;
    private String avgPenalties;
    private String avgShotsOnGoal;
    private String drawNum;
    private String goalKicks;
    /**
     * The host rate fields and wRate are primitive floats, so a missing key reads 0.0f, the same
     * as a real zero.
     */
    private float hostGoalKicksRate;
    private float hostGoalsRate;
    private float hostLoseGoalsRate;
    private float hostPenaltiesRate;
    private float hostScoreRate;
    private float hostShotsOnGoalRate;
    private String loseGoals;
    private String loseNum;
    private String penalties;
    /**
     * rank is text, so sorting by it as a string puts "10" before "2".
     */
    private String rank;
    /**
     * score is text while hostScoreRate is a float; they are separate keys and neither is derived
     * from the other here.
     */
    private String score;
    private String shotsOnGoal;
    private String totalGoals;
    /**
     * This is exposed as getWRate, but Gson matches the field name, so the JSON key it expects is
     * "wRate".
     */
    private float wRate;
    private String winNum;

    public String getAvgGoalKicks() {
        return avgGoalKicks;
    }

    public String getAvgGoals() {
        return avgGoals;
    }

    public String getAvgLoseGoals() {
        return avgLoseGoals;
    }

    public String getAvgPenalties() {
        return avgPenalties;
    }

    public String getAvgShotsOnGoal() {
        return avgShotsOnGoal;
    }

    public String getDrawNum() {
        return drawNum;
    }

    public String getGoalKicks() {
        return goalKicks;
    }

    public float getHostGoalKicksRate() {
        return hostGoalKicksRate;
    }

    public float getHostGoalsRate() {
        return hostGoalsRate;
    }

    public float getHostLoseGoalsRate() {
        return hostLoseGoalsRate;
    }

    public float getHostPenaltiesRate() {
        return hostPenaltiesRate;
    }

    public float getHostScoreRate() {
        return hostScoreRate;
    }

    public float getHostShotsOnGoalRate() {
        return hostShotsOnGoalRate;
    }

    public String getLoseGoals() {
        return loseGoals;
    }

    public String getLoseNum() {
        return loseNum;
    }

    public String getPenalties() {
        return penalties;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public String getShotsOnGoal() {
        return shotsOnGoal;
    }

    public String getTotalGoals() {
        return totalGoals;
    }

    public float getWRate() {
        return wRate;
    }

    public String getWinNum() {
        return winNum;
    }
}
