package com.valnetra.sports.common.im.entity;

import java.io.Serializable;

/**
 * A score push of a tennis-style match (Gson): team scores, the current set ("disk") and game
 * scores of both sides, which side serves (1 host) and the match status code (100 finished).
 */
public class TennisballScore implements Serializable {
    protected String hostTeamScore;
    protected String guestTeamScore;
    protected String hostCurrentDisk;
    protected String guestCurrentDisk;
    protected String hostGameScore;
    protected String guestGameScore;
    protected int matchId;
    protected int side;
    protected int statusCode;

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public String getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSide() {
        return side;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
