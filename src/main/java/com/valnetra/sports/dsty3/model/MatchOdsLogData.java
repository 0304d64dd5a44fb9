package com.valnetra.sports.dsty3.model;

/**
 * MatchOdsLogData: data bean (Gson) with the fields its callers read and write.
 */
public class MatchOdsLogData {
    private int awayColorRes;
    private String awayValue;
    private int homeColorRes;
    private String homeValue;
    private String reBack;
    private long updateTime;

    public int getAwayColorRes() {
        return awayColorRes;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public int getHomeColorRes() {
        return homeColorRes;
    }

    public String getHomeValue() {
        return homeValue;
    }

    public String getReBack() {
        return reBack;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /** The colour of each value: set by the page from the value's move against the entry before. */
    public void setColors(int homeColor, int awayColor) {
        this.homeColorRes = homeColor;
        this.awayColorRes = awayColor;
    }
}
