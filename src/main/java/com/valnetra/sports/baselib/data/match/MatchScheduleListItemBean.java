package com.valnetra.sports.baselib.data.match;

import java.io.Serializable;
import java.util.Map;

/**
 * One match of the score lists (schedule item).
 */
public class MatchScheduleListItemBean implements Serializable {
    public int matchId;
    public int sportType;
    public int leagueId;
    public int focus;
    public String hostTeamScore;
    public String guestTeamScore;
    private String hostTeamFullName;
    private String guestTeamFullName;
    private String leagueNick;
    private String matchStatusDesc;
    private String matchTime;
    private String timePlayed;
    /** The list feeds' entries of this match, kept on it by ScoreResponseHandler: static info (hostTeamRank, guestTeamRank), odds of the chosen company (asia, euro, bigSmall), period/stats (hostYellow … guestRed). */
    public Map<String, Object> staticInfo;
    public Map<String, Object> odds;
    public Map<String, Object> periodAndStats;

    public int getFocus() {
        return focus;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamFullName() {
        return hostTeamFullName;
    }

    public String getGuestTeamFullName() {
        return guestTeamFullName;
    }

    public String getLeagueNick() {
        return leagueNick;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getTimePlayed() {
        return timePlayed;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public int getMatchId() {
        return matchId;
    }

    /** The league's colour (e.g. "#FF6A3D"). */
    private String leagueColor;

    public String getLeagueColor() {
        return leagueColor;
    }
}
