/*
 * All fields are read-only except the reservation flag, which callers can change in place.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * A match an anchor will broadcast (an anchor's live preview): the match and whether the user has
 * reserved it.
 */
public class AnchorAppointment implements Serializable {
    private String matchId;
    /**
     * sportType is an int here, while MatchInfo and AnchorHotMatch hold it as a string.
     */
    private int sportType;
    private String leagueName;
    private String hostTeamName;
    private String guestTeamName;
    /**
     * matchTime is a long here, not a string as in MatchInfo, so it needs no parsing. The payload
     * determines its unit.
     */
    private long matchTime;
    private boolean appointment;

    public String getMatchId() {
        return matchId;
    }

    public int getSportType() {
        return sportType;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public boolean isAppointment() {
        return appointment;
    }

    public void setAppointment(boolean appointment) {
        this.appointment = appointment;
    }
}
