/*
 * Holds one past game's row for a multi-type list: league, map, time, both sides' names, logos and
 * scores as text, a winner value, the view type, and the int ids R1Id, R16Id, firstFiveId and
 * firstTenId.
 */
package com.valnetra.sports.dsty3.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * CsDataBattle: data bean (Gson) with the fields its callers read and write.
 */
public class CsDataBattle implements MultiItemEntity {
    /**
     * R16Id and R1Id begin with a capital, so under Gson's default naming the JSON keys they are
     * read from must match that case exactly.
     */
    private int R16Id;
    private int R1Id;
    private String awayLogo;
    private int firstFiveId;
    private int firstTenId;
    private String hostLogo;
    private String hostName;
    /**
     * isWinner is an int, not a boolean, and reads 0 when absent; nothing here says which values
     * mean a win.
     */
    private int isWinner;
    private String leagueName;
    private String leftScore;
    private String mapName;
    private String matchTimeStr;
    private String rightLogo;
    private String rightName;
    private String rightScore;
    private int itemType;

    public int getR16Id() {
        return R16Id;
    }

    public int getR1Id() {
        return R1Id;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public int getFirstFiveId() {
        return firstFiveId;
    }

    public int getFirstTenId() {
        return firstTenId;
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

    public String getMapName() {
        return mapName;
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

    public int getItemType() {
        return itemType;
    }
}
