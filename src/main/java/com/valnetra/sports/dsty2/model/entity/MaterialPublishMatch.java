/*
 * Identifies a match chosen for publishing by match id and sport id, plus team ranks. It is
 * Serializable because MaterialPublishParams, itself Serializable, holds instances of it in its
 * fields.
 */
package com.valnetra.sports.dsty2.model.entity;

/**
 * MaterialPublishMatch: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialPublishMatch implements java.io.Serializable {
    private String guestTeamRank;
    private String hostTeamRank;
    private String matchId;
    private String sportId;

    /**
     * Leaves every field null.
     */
    public MaterialPublishMatch() {
    }

    /**
     * The ranks stay null until their setters run.
     */
    public MaterialPublishMatch(String matchId, String sportId) {
        this.matchId = matchId;
        this.sportId = sportId;
    }

    public String getGuestTeamRank() {
        return guestTeamRank;
    }

    public String getHostTeamRank() {
        return hostTeamRank;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }

    public void setHostTeamRank(String hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }
}
