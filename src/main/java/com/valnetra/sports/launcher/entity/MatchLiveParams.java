/*
 * Mutable Serializable holder of a match id, sport type and anchor id for opening a match's live
 * page; the strings start null and sportType at 0 until set.
 */
package com.valnetra.sports.launcher.entity;

import java.io.Serializable;

/**
 * Parameters for opening a match's live page.
 */
public class MatchLiveParams implements Serializable {
    private String matchId;
    private int sportType;
    private String anchorId;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
