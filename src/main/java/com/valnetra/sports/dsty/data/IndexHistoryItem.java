/*
 * Holds one past match of an odds history: the teams, scores, league, match time and result, plus
 * odds values. Every field is a string with only a getter, so nothing is parsed here, and empty or
 * missing values reach the caller as given.
 */
package com.valnetra.sports.dsty.data;

/**
 * IndexHistoryItem: data bean (Gson) with the fields its callers read and write.
 */
public class IndexHistoryItem {
    private String guestTeamName;
    private String guestTeamScore;
    private String hostTeamName;
    private String hostTeamScore;
    private String leagueName;
    private String matchTime;
    private String ovalue;
    /**
     * These are three values keyed 1, 2 and X, each read by its own getter. ovalue above is a
     * fourth, separate string.
     */
    private String ovalueForType1;
    private String ovalueForType2;
    private String ovalueForTypeX;
    private String result;

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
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

    public String getMatchTime() {
        return matchTime;
    }

    public String getOvalue() {
        return ovalue;
    }

    public String getOvalueForType1() {
        return ovalueForType1;
    }

    public String getOvalueForType2() {
        return ovalueForType2;
    }

    public String getOvalueForTypeX() {
        return ovalueForTypeX;
    }

    public String getResult() {
        return result;
    }
}
