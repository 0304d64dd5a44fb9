/*
 * Holds one player's statistics line plus identity fields, read by getters only, and serves as a
 * MultiItemEntity so a multi-type list can place it by item type.
 */
package com.valnetra.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class TeamDataPlayer implements Serializable, MultiItemEntity {
    /**
     * Most counters are text, but doubleDoubles, itemType, orderIndex and orderStatue are ints, so
     * those read 0 when absent while the text fields read null.
     */
    private String assists;
    private String blocks;
    /**
     * This is an int while tripleDoubles is a String, so code that treats the two together must
     * convert one of them.
     */
    private int doubleDoubles;
    private String fieldGoalsMade;
    private String freeThrowsMade;
    private int itemType;
    private String matches;
    private String minutesPlayed;
    /**
     * No setter exists for orderIndex or orderStatue, so any ordering built on them uses exactly
     * what the payload sent, with 0 for a missing key.
     */
    private int orderIndex;
    private int orderStatue;
    private String personalFouls;
    private String playerAge;
    private String playerAvatar;
    private String playerId;
    private String playerName;
    private String points;
    private String position;
    private String rebounds;
    private String shirtNumber;
    private String steals;
    private String threePointersMade;
    private String tripleDoubles;
    private String turnovers;

    public String getAssists() {
        return assists;
    }

    public String getBlocks() {
        return blocks;
    }

    public int getDoubleDoubles() {
        return doubleDoubles;
    }

    public String getFieldGoalsMade() {
        return fieldGoalsMade;
    }

    public String getFreeThrowsMade() {
        return freeThrowsMade;
    }

    /**
     * The row type for the multi-type adapter comes straight from the payload; a missing key
     * yields type 0 and the layout registered for 0.
     */
    public int getItemType() {
        return itemType;
    }

    public String getMatches() {
        return matches;
    }

    public String getMinutesPlayed() {
        return minutesPlayed;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public int getOrderStatue() {
        return orderStatue;
    }

    public String getPersonalFouls() {
        return personalFouls;
    }

    public String getPlayerAge() {
        return playerAge;
    }

    public String getPlayerAvatar() {
        return playerAvatar;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPoints() {
        return points;
    }

    public String getPosition() {
        return position;
    }

    public String getRebounds() {
        return rebounds;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getSteals() {
        return steals;
    }

    public String getThreePointersMade() {
        return threePointersMade;
    }

    public String getTripleDoubles() {
        return tripleDoubles;
    }

    public String getTurnovers() {
        return turnovers;
    }
}
