package com.valnetra.sports.baselib.data;

/**
 * The user's wealth level and its badge image.
 */
public class UserWealth {
    private int wealthLevel;
    private String wealthLevelImg;

    public int getWealthLevel() {
        return wealthLevel;
    }

    public String getWealthLevelImg() {
        return wealthLevelImg;
    }
}
