package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class ScheduleMatch implements Serializable {
    private String startDate;
    private String startTime;
    private String leagueName;
    private String matchId;
    private String matchTime;
    private String hostTeamName;
    private String guestTeamName;
    private String score;

    /** The teams and the score ("VS" before the kick-off), e.g. "Redfield United 2-1 Harbor City FC". */
    public String getTeamsAndScore() {
        return (hostTeamName == null ? "" : hostTeamName) + " " + (score == null ? "" : score) + " "
                + (guestTeamName == null ? "" : guestTeamName);
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
