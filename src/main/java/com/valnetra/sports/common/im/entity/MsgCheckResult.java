/*
 * A read-only parsed reply: there are no setters, so every field comes from parsing.
 */
package com.valnetra.sports.common.im.entity;

/**
 * Server check of a chat message before it is sent (signed content on success).
 */
public class MsgCheckResult {
    /**
     * This is a primitive boolean, so a reply without the field reads as false.
     */
    private boolean success;
    private String content;
    private String desc;
    /**
     * isLink is a String, not a boolean, so callers must compare its text.
     */
    private String isLink;
    private String nickname;
    private String pushTime;
    private String sign;
    private String userId;

    public boolean isSuccess() {
        return success;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public String getIsLink() {
        return isLink;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getSign() {
        return sign;
    }

    public String getUserId() {
        return userId;
    }
}
