/*
 * Describes one match: both teams' names, logos and scores, its league, date, time and status, the
 * anchors covering it, and whether the user has booked it. Deserialization fills the fields, and
 * only matchDate and the booking flag have setters. enableAppointment turns the matchTime string
 * into milliseconds through DateUtils and compares the result with the device clock.
 */
package com.valnetra.sports.baselib.data.live.data.anchor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchInfo implements Serializable {
    private String anchorId;
    /**
     * This field has no initializer, so the list is null when the payload omits it; check it
     * before iterating.
     */
    private List<AnchorInfo2> anchors;
    private String guestTeamLogo;
    private String guestTeamName;
    private String guestTeamScore;
    private String hostTeamLogo;
    private String hostTeamName;
    private String hostTeamScore;
    private boolean last;
    private String leagueName;
    private String matchDate;
    private String matchId;
    private String matchTime;
    private String sportType;
    private String status;
    /**
     * Kept alongside status; both are strings and this class parses neither.
     */
    private String statusCode;
    private boolean userIsAppointment;

    public String getAnchorId() {
        return anchorId;
    }

    public List<AnchorInfo2> getAnchors() {
        return anchors;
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

    public boolean isLast() {
        return last;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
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

    public String getStatusCode() {
        return statusCode;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }


    /** Whether the match can still be booked: it starts in the future. */
    public boolean enableAppointment() {
        // The test is strictly later than now. A parsed time equal to the current millisecond
        // gives false, and one 60000 ms ahead gives true. The result depends on the device clock.
        return com.valnetra.sports.baselib.utils.DateUtils.toMillis(matchTime) > System.currentTimeMillis();
    }
}
