/*
 * Holds one match's live score, clock and status as read from a payload, with getters only and no
 * setters.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchInfo implements Serializable {
    /**
     * Scores stay text exactly as received, so a caller needing numbers must parse them itself.
     */
    private String guestTeamScore;
    private String hostTeamScore;
    private int matchTime;
    private String status;
    private String statusCode;

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public int getMatchTime() {
        return matchTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
