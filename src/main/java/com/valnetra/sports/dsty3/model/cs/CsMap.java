/*
 * Holds one map's row: its two names, each team's win count and win rate as text, and the int
 * codes banPick and bpTeam.
 */
package com.valnetra.sports.dsty3.model.cs;


/**
 * CsMap: data bean (Gson) with the fields its callers read and write.
 */
public class CsMap {
    private String awayWinnerNum;
    private String awayWinnerRate;
    /**
     * The int codes read 0 when absent, and nothing here maps them to meanings.
     */
    private int banPick;
    private int bpTeam;
    private String hostWinnerNum;
    private String hostWinnerRate;
    private String mapEnName;
    private String mapName;

    public String getAwayWinnerNum() {
        return awayWinnerNum;
    }

    public String getAwayWinnerRate() {
        return awayWinnerRate;
    }

    public int getBanPick() {
        return banPick;
    }

    public int getBpTeam() {
        return bpTeam;
    }

    public String getHostWinnerNum() {
        return hostWinnerNum;
    }

    public String getHostWinnerRate() {
        return hostWinnerRate;
    }

    public String getMapEnName() {
        return mapEnName;
    }

    public String getMapName() {
        return mapName;
    }
}
