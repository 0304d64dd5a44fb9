/*
 * Holds one row of a match event list. Gson fills the event fields, which are read only through
 * getters. itemType tells the multi-type list adapter which row layout to use and defaults to 3.
 * Only itemType can be changed after parsing.
 */
package com.valnetra.sports.common.im.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class EventPhraseBean implements Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {
    /** Row type in the match feed: 3 an event, 4 the teams heading. */
    private int itemType = 3;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    private String content;
    private String content2;
    private String goalType;
    private String guestTeamLogo;
    private String guestTeamName;
    private String hostTeamLogo;
    private String hostTeamName;
    /**
     * When the JSON lacks a field, int fields default to 0 and String fields to null, so a 0 here
     * cannot be told apart from an absent value.
     */
    private int occurTime;
    private int overTime;
    private String playerName;
    private String playerName2;
    private int team;
    private int typeId;

    public String getContent() {
        return content;
    }

    public String getContent2() {
        return content2;
    }

    public String getGoalType() {
        return goalType;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public int getOccurTime() {
        return occurTime;
    }

    public int getOverTime() {
        return overTime;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerName2() {
        return playerName2;
    }

    public int getTeam() {
        return team;
    }

    public int getTypeId() {
        return typeId;
    }
}
