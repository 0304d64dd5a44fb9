/*
 * Holds a league's Chinese and English names, logo URL, colour and squad figures such as team,
 * player and foreign-player counts and player value. Everything except followFlag is a string.
 * followFlag is the one value with a setter, so a caller can update it in place on an existing
 * object.
 */
package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class LeagueInfo implements Serializable {
    private String cnName;
    private String enName;
    /**
     * An int rather than a boolean, and the values it may take are not fixed anywhere in this
     * class.
     */
    private int followFlag;
    private String foreignNum;
    private String leagueColor;
    private String logoUrl;
    private String playerNum;
    private String playerValue;
    private String teamNum;

    public String getCnName() {
        return cnName;
    }

    public String getEnName() {
        return enName;
    }

    public int getFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(int followFlag) {
        this.followFlag = followFlag;
    }

    public String getForeignNum() {
        return foreignNum;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPlayerNum() {
        return playerNum;
    }

    public String getPlayerValue() {
        return playerValue;
    }

    public String getTeamNum() {
        return teamNum;
    }
}
