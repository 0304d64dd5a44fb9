/*
 * Holds one match's live state: both sides' team and game scores as ints, their current-disk
 * strings, the status as two ints plus a description, and the side, sport id and time played as
 * strings. There are no setters, so a field absent from the source stays at 0 or null.
 */
package com.valnetra.sports.dsty.data;

/**
 * DispatchMatchBean: data bean (Gson) with the fields its callers read and write.
 */
public class DispatchMatchBean {
    private String guestCurrentDisk;
    private int guestGameScore;
    private int guestTeamScore;
    private String hostCurrentDisk;
    private int hostGameScore;
    private int hostTeamScore;
    private int matchId;
    private int matchStatus;
    private int matchStatusCode;
    private String matchStatusDesc;
    /**
     * Here side and timePlayed are strings, while MatchItemBean keeps them as int and long, so
     * copying between the two needs parsing.
     */
    private String side;
    private String sportId;
    private String timePlayed;

    public String getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public int getGuestGameScore() {
        return guestGameScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public int getHostGameScore() {
        return hostGameScore;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public int getMatchStatusCode() {
        return matchStatusCode;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public String getSide() {
        return side;
    }

    public String getSportId() {
        return sportId;
    }

    public String getTimePlayed() {
        return timePlayed;
    }
}
