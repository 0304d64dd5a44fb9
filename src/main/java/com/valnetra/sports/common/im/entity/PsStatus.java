/*
 * Built by Gson through the no-argument constructor, or by code through the full constructor.
 * After that, only matchId and status can be changed.
 */
package com.valnetra.sports.common.im.entity;

import java.io.Serializable;

/**
 * A match status push (Gson): the match, its sport, status (1 not started, 2 live, 3 and above
 * finished), status code, status text and time played.
 */
public class PsStatus implements Serializable {
    private int matchId;
    /**
     * sportId is a String while matchId is an int, so sports are compared as text.
     */
    private String sportId;
    /**
     * status and statusCode are separate fields, and nothing here keeps them consistent with each
     * other.
     */
    private int status;
    private int statusCode;
    private String statusDesc;
    /**
     * Kept as the received text, and null when absent.
     */
    private String timePlayed;

    public PsStatus() {
    }

    public PsStatus(int matchId, String sportId, int status, int statusCode, String statusDesc, String timePlayed) {
        this.matchId = matchId;
        this.sportId = sportId;
        this.status = status;
        this.statusCode = statusCode;
        this.statusDesc = statusDesc;
        this.timePlayed = timePlayed;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getSportId() {
        return sportId;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getTimePlayed() {
        return timePlayed;
    }
}
