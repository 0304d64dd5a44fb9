/*
 * Describes a popular match: its teams, scores, league, time and status, the anchors covering it,
 * and the user's booking flag. It mirrors MatchInfo, but its anchors use the AnchorInfo type under
 * the key list, and it has no matchDate or enableAppointment check. Only the booking flag can
 * change after deserialization.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import com.valnetra.sports.anchor.AnchorInfo;

import java.util.List;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AnchorHotMatch implements Serializable {
    private String guestTeamLogo;
    private String guestTeamName;
    private String guestTeamScore;
    private String hostTeamLogo;
    private String hostTeamName;
    private String hostTeamScore;
    private String leagueName;
    /**
     * The payload key is list. This field has no initializer, so it is null when the key is
     * omitted.
     */
    private List<AnchorInfo> list;
    private String matchId;
    /**
     * Kept as a string and not parsed here; callers must convert it to get a time value.
     */
    private String matchTime;
    private String sportType;
    private String status;
    private boolean userIsAppointment;

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public List<AnchorInfo> getList() {
        return list;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getSportType() {
        return sportType;
    }

    public String getStatus() {
        return status;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
