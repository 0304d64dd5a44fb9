/*
 * Models one row of a KOG list, which may be a title row, a team's record, or a match between two
 * teams. Its row type lets one multi-type adapter pick the layout for each row. Every value is
 * read-only and set only by deserialization.
 */
package com.valnetra.sports.dsty3.model.kog;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * KogData: data bean (Gson) with the fields its callers read and write.
 */
public class KogData implements MultiItemEntity {
    /**
     * Rates, counts and scores are kept as strings, so they can be shown as received without
     * parsing. A caller that needs numbers must parse them and handle null or non-numeric text.
     */
    private String WRate;
    private String avgCount;
    private String awayTeamLogo;
    private String awayTeamName;
    private String awayTeamScore;
    private String bo;
    private String homeTeamLogo;
    private String homeTeamName;
    private String homeTeamScore;
    /**
     * Stays false when the data omits it, since nothing here sets it.
     */
    private boolean hostFlag;
    private String leagueId;
    private String leagueLogo;
    private String leagueName;
    private String loseCount;
    private String matchTime;
    private String title;
    private String titleTeamLogo;
    private String titleTeamName;
    private String winCount;
    /**
     * Returned by getItemType as the adapter's view type, and 0 when absent. The same list can
     * hold rows with different values, so each row's layout follows this field alone.
     */
    private int itemType;

    public String getWRate() {
        return WRate;
    }

    public String getAvgCount() {
        return avgCount;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getBo() {
        return bo;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLoseCount() {
        return loseCount;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleTeamLogo() {
        return titleTeamLogo;
    }

    public String getTitleTeamName() {
        return titleTeamName;
    }

    public String getWinCount() {
        return winCount;
    }

    public int getItemType() {
        return itemType;
    }
}
