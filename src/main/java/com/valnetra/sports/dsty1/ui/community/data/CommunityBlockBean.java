/*
 * Holds one entry of a user's ban record: ban time, ban type, day count, nickname, post id and
 * user id, all as strings. Implementing Serializable lets it be put in an Intent or Bundle extra.
 */
package com.valnetra.sports.dsty1.ui.community.data;

import java.io.Serializable;

/**
 * CommunityBlockBean: data bean (Gson) with the fields its callers read and write.
 */
public class CommunityBlockBean implements Serializable {
    /**
     * Read-only here, while bannedType has only a setter.
     */
    private String bannedTime;
    private String bannedType;
    private String dayNum;
    private String nickName;
    private String postId;
    private String userId;

    public String getBannedTime() {
        return bannedTime;
    }

    public void setBannedType(String bannedType) {
        this.bannedType = bannedType;
    }

    public String getDayNum() {
        return dayNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPostId() {
        return postId;
    }

    public String getUserId() {
        return userId;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
