package com.valnetra.sports.dsty3.model;

/**
 * MatchAchieveData: data bean (Gson) with the fields its callers read and write.
 */
public class MatchAchieveData {
    private int resId;

    public int getResId() {
        return resId;
    }
}
