/*
 * Holds one contribution entry as Gson fills it. Only fansCount, focusStatus and userId have
 * setters, so callers can change those three after loading while the other fields stay as
 * received.
 */
package com.valnetra.sports.baselib.data.live.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AnchorContribution implements Serializable {
    /**
     * The contribution amount is text, not a number.
     */
    private String anchorContribution;
    /**
     * fansCount, focusStatus and rankType are ints and read 0 when the JSON leaves them out.
     */
    private int fansCount;
    private int focusStatus;
    private String headImgUrl;
    private String level;
    private String nickname;
    private String nobleImg;
    private int rankType;
    private String userId;
    private String wealthImg;

    public String getAnchorContribution() {
        return anchorContribution;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNobleImg() {
        return nobleImg;
    }

    public int getRankType() {
        return rankType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWealthImg() {
        return wealthImg;
    }
}
