/*
 * Holds the totals of an odds history: win, draw and lose counts, their rates and a same-league
 * flag. All are kept as strings with only getters, so any arithmetic means parsing them first.
 */
package com.valnetra.sports.dsty.data;

/**
 * IndexHistoryTotal: data bean (Gson) with the fields its callers read and write.
 */
public class IndexHistoryTotal {
    /**
     * The capital W gives the getter name getWRate.
     */
    private String WRate;
    private String draw;
    private String drawRate;
    private String isSameLeague;
    private String lose;
    private String loseRate;
    private String win;

    public String getWRate() {
        return WRate;
    }

    public String getDraw() {
        return draw;
    }

    public String getDrawRate() {
        return drawRate;
    }

    public String getIsSameLeague() {
        return isSameLeague;
    }

    public String getLose() {
        return lose;
    }

    public String getLoseRate() {
        return loseRate;
    }

    public String getWin() {
        return win;
    }
}
