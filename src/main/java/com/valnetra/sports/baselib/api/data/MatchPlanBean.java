/*
 * Holds one scheduled match: both teams' names, logos and scores as strings, the match time and
 * round, a sport type, a status code with its display name, an anchor list and the
 * userIsAppointment flag. There are no setters, so userIsAppointment cannot be changed on an
 * existing object.
 */
package com.valnetra.sports.baselib.api.data;

import java.util.List;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchPlanBean implements Serializable {
    private List<AnchorInfoBean> anchorList;
    private String guestTeamLogo;
    private String guestTeamName;
    /**
     * Scores are strings rather than numbers, so arithmetic on them needs parsing first, and a
     * missing score stays null.
     */
    private String guestTeamScore;
    private String hostTeamLogo;
    private String hostTeamName;
    private String hostTeamScore;
    private String matchTime;
    private String round;
    private int sportType;
    private int status;
    private String statusName;
    private boolean userIsAppointment;

    public List<AnchorInfoBean> getAnchorList() {
        return anchorList;
    }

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

    public String getMatchTime() {
        return matchTime;
    }

    public String getRound() {
        return round;
    }

    public int getSportType() {
        return sportType;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }
}
