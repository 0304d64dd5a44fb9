/*
 * Holds seven text values, the win, lose and total for each side plus gap, with getters only.
 */
package com.valnetra.sports.baselib.api.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class BasketFenChaBean implements Serializable {
    /**
     * Every field is a String, so numeric comparisons between the home and away values need
     * parsing and a null check first.
     */
    private String awayLose;
    private String awayTotal;
    private String awayWin;
    private String gap;
    private String homeLose;
    private String homeTotal;
    private String homeWin;

    public String getAwayLose() {
        return awayLose;
    }

    public String getAwayTotal() {
        return awayTotal;
    }

    public String getAwayWin() {
        return awayWin;
    }

    public String getGap() {
        return gap;
    }

    public String getHomeLose() {
        return homeLose;
    }

    public String getHomeTotal() {
        return homeTotal;
    }

    public String getHomeWin() {
        return homeWin;
    }
}
