/*
 * One statistic compared between host and away. It holds a label, each side's value as text, each
 * side's share as an int percent and two colour strings. All are read through getters.
 */
package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class FootballHostAwayValueBean implements Serializable {
    /**
     * The percents are ints, so one missing from the JSON reads as 0.
     */
    private int awayPercent;
    private String awayValue;
    private String des;
    private int hostPercent;
    private String hostValue;
    private String startColorLeft;
    private String startColorRight;

    public int getAwayPercent() {
        return awayPercent;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public String getDes() {
        return des;
    }

    public int getHostPercent() {
        return hostPercent;
    }

    public String getHostValue() {
        return hostValue;
    }

    public String getStartColorLeft() {
        return startColorLeft;
    }

    public String getStartColorRight() {
        return startColorRight;
    }
}
