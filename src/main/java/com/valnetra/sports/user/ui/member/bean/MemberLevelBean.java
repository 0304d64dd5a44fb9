package com.valnetra.sports.user.ui.member.bean;

/**
 * MemberLevelBean: data bean (Gson) with the fields its callers read and write.
 */
public class MemberLevelBean {
    private int currentLevel;
    private String currentLevelValue;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public String getCurrentLevelValue() {
        return currentLevelValue;
    }
}
