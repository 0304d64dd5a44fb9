/*
 * Holds an author's follow state and display data: a hasFollow flag plus status, time, avatar, id
 * and name strings. Each field has a plain getter and setter.
 */
package com.valnetra.sports.dsty1.ui.home.bean;

/**
 * InfoDetailUserFollowBean: data bean (Gson) with the fields its callers read and write.
 */
public class InfoDetailUserFollowBean {
    /**
     * The only boolean; setHasFollow lets callers change it after a follow or unfollow.
     */
    private boolean hasFollow;
    private String status;
    private String time;
    private String userHeadImg;
    /**
     * Stored as a string here, so callers that need a number must convert it.
     */
    private String userId;
    private String userName;

    public boolean isHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
