/*
 * Holds one entry of a match log for a multi-type list: the nicknames of the player, the assister
 * and the victim, the side, the winner, a type id and both sides' scores.
 */
package com.valnetra.sports.dsty3.model.cs;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * CsLogData: data bean (Gson) with the fields its callers read and write.
 */
public class CsLogData implements MultiItemEntity {
    private String assistsNick;
    /**
     * The two scores are ints, so a log entry without them reads 0 rather than null.
     */
    private int ctScore;
    private int itemType;
    private String playerNick;
    private String playerSide;
    private int tscore;
    private int typeId;
    private String victimNick;
    private String winner;

    public String getAssistsNick() {
        return assistsNick;
    }

    public int getCtScore() {
        return ctScore;
    }

    public int getItemType() {
        return itemType;
    }

    public String getPlayerNick() {
        return playerNick;
    }

    public String getPlayerSide() {
        return playerSide;
    }

    public int getTscore() {
        return tscore;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getVictimNick() {
        return victimNick;
    }

    public String getWinner() {
        return winner;
    }
}
