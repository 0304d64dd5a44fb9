/*
 * Holds one row of a KOG league table: the team, its rank, its scores and its win, loss and
 * average counts, all as strings. It also carries two display flags. There are no setters, so
 * every value comes from deserialization.
 */
package com.valnetra.sports.dsty3.model.kog;

/**
 * KogLeague: data bean (Gson) with the fields its callers read and write.
 */
public class KogLeague {
    private String avgCount;
    private String loseCount;
    private String rank;
    private String score;
    /**
     * Both flags default to false when the data leaves them out. Only callers read them; nothing
     * in this class does.
     */
    private boolean showSelect;
    private boolean showTitle;
    private String teamLogo;
    private String teamName;
    private String title;
    private String totalScore;
    private String winCount;

    public String getAvgCount() {
        return avgCount;
    }

    public String getLoseCount() {
        return loseCount;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getWinCount() {
        return winCount;
    }
}
