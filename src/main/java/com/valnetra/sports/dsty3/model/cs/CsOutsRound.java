package com.valnetra.sports.dsty3.model.cs;

/**
 * CsOutsRound: data bean (Gson) with the fields its callers read and write.
 */
public class CsOutsRound {
    private int awayCamp;
    private int hostCamp;
    private int winReason;
    private String winTeamId;

    public int getAwayCamp() {
        return awayCamp;
    }

    public int getHostCamp() {
        return hostCamp;
    }

    public int getWinReason() {
        return winReason;
    }

    public String getWinTeamId() {
        return winTeamId;
    }
}
