/*
 * Holds one past game's row for a multi-type list: league, time, duration, both sides' names,
 * logos and scores as text, a winner value, the view type, and int ids for events of the game such
 * as first blood and first tower.
 */
package com.valnetra.sports.dsty3.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * DotaDataBattle: data bean (Gson) with the fields its callers read and write.
 */
public class DotaDataBattle implements MultiItemEntity {
    private String awayLogo;
    /**
     * Each event id is an int that reads 0 when the JSON lacks it, so a 0 cannot be told apart
     * from a missing value.
     */
    private int bigDragonId;
    /**
     * durationStr and matchTimeStr are already text; nothing here formats or parses a time.
     */
    private String durationStr;
    private int firstBloodId;
    private int firstTowerId;
    private int fiveKillId;
    private String hostLogo;
    private String hostName;
    /**
     * isWinner is an int returned as given; nothing here turns it into a side.
     */
    private int isWinner;
    private String leagueName;
    private String leftScore;
    private String matchTimeStr;
    private String rightLogo;
    private String rightName;
    private String rightScore;
    private int smallDragonId;
    private int tenKillId;
    private int itemType;

    public String getAwayLogo() {
        return awayLogo;
    }

    public int getBigDragonId() {
        return bigDragonId;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public int getFirstBloodId() {
        return firstBloodId;
    }

    public int getFirstTowerId() {
        return firstTowerId;
    }

    public int getFiveKillId() {
        return fiveKillId;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostName() {
        return hostName;
    }

    public int getIsWinner() {
        return isWinner;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeftScore() {
        return leftScore;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public String getRightLogo() {
        return rightLogo;
    }

    public String getRightName() {
        return rightName;
    }

    public String getRightScore() {
        return rightScore;
    }

    public int getSmallDragonId() {
        return smallDragonId;
    }

    public int getTenKillId() {
        return tenKillId;
    }

    public int getItemType() {
        return itemType;
    }
}
