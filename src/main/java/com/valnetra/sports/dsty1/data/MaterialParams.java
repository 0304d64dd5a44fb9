/*
 * Holds the arguments tied to one match: its id and time, the sport type, the user and anchor user
 * ids, a tab index and a parentHashCode value. It is Serializable and built through setters. type
 * has only a getter, so it keeps its default of 0 unless deserialization fills it.
 */
package com.valnetra.sports.dsty1.data;

import java.io.Serializable;

/**
 * MaterialParams: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialParams implements Serializable {
    private String anchorUserId;
    private int index;
    private String matchId;
    private String matchTime;
    /**
     * An int hash code: two different objects can share a value, so an equal value does not prove
     * the same object.
     */
    private int parentHashCode;
    private String sportType;
    private int type;
    private String userId;

    public String getAnchorUserId() {
        return anchorUserId;
    }

    /**
     * index starts at 0 when no setter has been called.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public int getParentHashCode() {
        return parentHashCode;
    }

    public void setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }
}
