/*
 * Holds a match header as Gson reads it: team and league names, ids, time, sport type, status and
 * a raw label list, with getters only.
 */
package com.valnetra.sports.dsty2.model.entity;

import java.util.List;

/**
 * MatchInfoBean: data bean (Gson) with the fields its callers read and write.
 */
public class MatchInfoBean {
    private String guestTeamName;
    private String hostTeamName;
    /**
     * Raw List, so Gson gives maps for JSON objects and readers must cast each element.
     */
    private List labels;
    private String leagueId;
    private String leagueName;
    private String matchId;
    /**
     * Text here, where MaterialMatch and MatchItemWholeBean keep a long.
     */
    private String matchTime;
    private int sportType;
    /**
     * 0 when the JSON has no status.
     */
    private int status;

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public List getLabels() {
        return labels;
    }

    public String getLeagueId() {
        return leagueId;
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

    public int getSportType() {
        return sportType;
    }

    public int getStatus() {
        return status;
    }
}
