/*
 * Holds one past match as text: both teams' names and scores, the league, the time and four ovalue
 * fields, all read through getters only.
 */
package com.valnetra.sports.baselib.api.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class HistoryMatchBean implements Serializable {
    private String guestTeamName;
    /**
     * Scores are Strings, so a missing score reads null rather than 0, and comparing scores needs
     * parsing first.
     */
    private String guestTeamScore;
    private String hostTeamName;
    private String hostTeamScore;
    private String leagueName;
    private String matchTime;
    /**
     * ovalue and the three ovalueForType fields are separate keys; each may be null on its own, so
     * check each one before display.
     */
    private String ovalue;
    private String ovalueForType1;
    private String ovalueForType2;
    private String ovalueForTypeX;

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
}
