/*
 * Author block nested in a material detail: identity, labels and weekly figures, all kept as the
 * strings received and exposed read-only.
 */
package com.valnetra.sports.dsty2.model.entity;

/**
 * MaterialDetailAuthor: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialDetailAuthor {
    private String continuousRed;
    private String headUrl;
    private String levelLabel;
    private String nickname;
    private String platformLabel;
    private String userId;
    /**
     * The weekly figures are raw strings; nothing here checks that they are numeric or agree with
     * each other, so parse and guard against null or empty before use.
     */
    private String weekNum;
    private String weekWinCount;
    private String weekResponseRate;
    private String weekWin;

    public String getContinuousRed() {
        return continuousRed;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPlatformLabel() {
        return platformLabel;
    }

    public String getUserId() {
        return userId;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public String getWeekWinCount() {
        return weekWinCount;
    }

    public String getWeekResponseRate() {
        return weekResponseRate;
    }

    public String getWeekWin() {
        return weekWin;
    }
}
