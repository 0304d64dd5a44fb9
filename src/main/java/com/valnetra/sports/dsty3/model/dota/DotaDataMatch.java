/*
 * Holds one row of a team's match history for a multi-type list. A row carries both teams' names,
 * logos, scores and values as text, the league's name and logo, the time and the bo text; other
 * fields hold win, draw, fail and match counts, a title team, and flags such as showLeague and
 * filterLeague. All fields are private with getters only.
 */
package com.valnetra.sports.dsty3.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * DotaDataMatch: data bean (Gson) with the fields its callers read and write.
 */
public class DotaDataMatch implements MultiItemEntity {
    private String awayTeamLogo;
    private String awayTeamName;
    private String awayTeamScore;
    private String awayValue;
    private String bo;
    /**
     * Counts are text, so a reader parsing them must handle null or empty strings from missing
     * keys.
     */
    private String drawCount;
    private String failCount;
    /**
     * Each boolean reads false when absent, so a row without showLeague or showFilterLeague keeps
     * those flags off.
     */
    private boolean filterLeague;
    private String homeTeamLogo;
    private String homeTeamName;
    private String homeTeamScore;
    private String homeValue;
    private boolean hostFlag;
    /**
     * hostWinFlag is an int beside the boolean hostFlag; it reads 0 when absent and nothing here
     * maps its values.
     */
    private int hostWinFlag;
    private String leagueLogo;
    private String leagueName;
    private String matchCount;
    private String matchTimeStr;
    private boolean showFilterLeague;
    private boolean showLeague;
    private String titleTeamLogo;
    private String titleTeamName;
    private String winCount;
    /**
     * Returned by getItemType for the adapter to choose a layout; 0 when unset.
     */
    private int itemType;

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public String getBo() {
        return bo;
    }

    public String getDrawCount() {
        return drawCount;
    }

    public String getFailCount() {
        return failCount;
    }

    public boolean isFilterLeague() {
        return filterLeague;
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

    public String getHomeValue() {
        return homeValue;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public int getHostWinFlag() {
        return hostWinFlag;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchCount() {
        return matchCount;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public boolean isShowFilterLeague() {
        return showFilterLeague;
    }

    public boolean isShowLeague() {
        return showLeague;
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
