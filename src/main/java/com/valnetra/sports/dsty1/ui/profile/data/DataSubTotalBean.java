/*
 * One row of a player's statistics for a season and competition: appearances, starts, play time,
 * assists, cards and goals, read only through getters. A list of these beans is what
 * DataSubTotalVM posts to its dataList.
 */
package com.valnetra.sports.dsty1.ui.profile.data;

import java.util.List;

/**
 * DataSubTotalBean: data bean (Gson) with the fields its callers read and write.
 */
public class DataSubTotalBean {
    private String assist;
    /**
     * Raw List, so the type of each goal entry is not fixed here.
     */
    private List goals;
    private String leaugeName;
    private long playTime;
    private String presence;
    private String red;
    private int startingNum;
    private String year;
    private String yellow;

    public String getAssist() {
        return assist;
    }

    public List getGoals() {
        return goals;
    }

    public String getLeaugeName() {
        return leaugeName;
    }

    public long getPlayTime() {
        return playTime;
    }

    public String getPresence() {
        return presence;
    }

    public String getRed() {
        return red;
    }

    public int getStartingNum() {
        return startingNum;
    }

    public String getYear() {
        return year;
    }

    public String getYellow() {
        return yellow;
    }
}
