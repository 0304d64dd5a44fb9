/*
 * Holds six values, three ints and three Strings, each with a getter and a setter and no logic of
 * its own.
 */
package com.valnetra.sports.user.ui.member.bean;

/**
 * GallyBean: data bean (Gson) with the fields its callers read and write.
 */
public class GallyBean {
    private int currentProgress;
    private String dwonString;
    private int getThisLevel;
    /**
     * level and needValue are Strings while the progress values are ints, so comparing them needs
     * a parse.
     */
    private String level;
    private String needValue;
    private int toNextVlue;

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public String getDwonString() {
        return dwonString;
    }

    public void setDwonString(String dwonString) {
        this.dwonString = dwonString;
    }

    /**
     * Returns the raw int despite the is prefix, so it is compared as a number rather than tested
     * as a boolean.
     */
    public int isGetThisLevel() {
        return getThisLevel;
    }

    public void setGetThisLevel(int getThisLevel) {
        this.getThisLevel = getThisLevel;
    }

    public String getLevel() {
        return level;
    }

    public String getNeedValue() {
        return needValue;
    }

    public int getToNextVlue() {
        return toNextVlue;
    }

    public void setToNextVlue(int toNextVlue) {
        this.toNextVlue = toNextVlue;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNeedValue(String needValue) {
        this.needValue = needValue;
    }
}
