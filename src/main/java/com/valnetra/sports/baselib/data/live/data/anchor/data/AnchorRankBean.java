package com.valnetra.sports.baselib.data.live.data.anchor.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AnchorRankBean implements Serializable {
    public AnchorRankBean() {
    }

    /** A placeholder entry ("vacant"): the rank list marks it with the anchor id "-100". */
    public AnchorRankBean(String nickname, String anchorId) {
        this.nickname = nickname;
        this.anchorId = anchorId;
    }

    private String anchorId;
    private String experience;
    private String fansType = "";
    private String headImageUrl;
    private String isShow = "";
    private String levelLogo;
    private String nickname;

    public String getAnchorId() {
        return anchorId;
    }

    public String getExperience() {
        return experience;
    }

    public String getFansType() {
        return fansType;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public String getNickname() {
        return nickname;
    }
}
