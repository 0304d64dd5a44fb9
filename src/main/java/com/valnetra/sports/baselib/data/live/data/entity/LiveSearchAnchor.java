/*
 * Describes an anchor found by search: ids, nickname, avatar, level image, fan count, live state,
 * and whether the user follows the anchor. The fan count and follow state have setters, so a
 * result row can be updated in place.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class LiveSearchAnchor implements Serializable {
    private String anchorId;
    private String anchorLevelImg;
    private String fans;
    private String headImageUrl;
    /**
     * A string rather than a boolean; setIsAttention stores whatever text it is given.
     */
    private String isAttention;
    private String isLive;
    private String nickname;
    private String userId;

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorLevelImg() {
        return anchorLevelImg;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }
}
