package com.valnetra.sports.dsty.data;

/**
 * IndexHistoryData: data bean (Gson) with the fields its callers read and write.
 */
public class IndexHistoryData {
    private String draw;
    private String lose;
    private String win;

    public String getDraw() {
        return draw;
    }

    public String getLose() {
        return lose;
    }

    public String getWin() {
        return win;
    }
}
