/*
 * Represents a user in a follow list: avatar, nickname, level image, fan count, live state and
 * follow state. The follow flag and the fan count have setters, so both can be changed in place
 * after deserialization.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AttentionEntity implements Serializable {
    private String fansCount;
    private boolean follow;
    private String headImageUrl;
    /**
     * isLive is a string while follow is a boolean, so compare isLive as text.
     */
    private String isLive;
    private String levelImg;
    private String nickName;
    private String userId;

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }
}
