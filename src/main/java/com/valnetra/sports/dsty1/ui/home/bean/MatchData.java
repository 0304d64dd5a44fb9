/*
 * Holds one match: both teams with their names, logos and scores, the league, a status code with
 * its display text, the start time, and the int flags hasLive and lmtMode. There are no setters,
 * so the values arrive only through a parser that writes fields directly, such as Gson.
 */
package com.valnetra.sports.dsty1.ui.home.bean;

/**
 * MatchData: data bean (Gson) with the fields its callers read and write.
 */
public class MatchData {
    private String guestTeamLogo;
    private String guestTeamName;
    /**
     * Scores are plain ints, so a score missing from the JSON stays 0 and cannot be told apart
     * from a real score of zero.
     */
    private int guestTeamScore;
    private int hasLive;
    private String hostTeamLogo;
    private String hostTeamName;
    private int hostTeamScore;
    private String leagueName;
    private int lmtMode;
    private int matchId;
    private int matchStatus;
    private String matchStatusDesc;
    /**
     * Stored as a long, so an epoch time in milliseconds fits here where an int would overflow.
     */
    private long matchTime;
    private int sportId;

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHasLive() {
        return hasLive;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getLmtMode() {
        return lmtMode;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getSportId() {
        return sportId;
    }
}
