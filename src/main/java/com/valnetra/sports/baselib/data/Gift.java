/*
 * Stores the type, user id and name, animation URL, content, extra text and level of one animation
 * to show, through plain getters and setters.
 */
package com.valnetra.sports.baselib.data;

import java.io.Serializable;

/**
 * An animation to play in a live room (entrance mount, broadcast, wealth level, nobility), built by GiftFactory.
 */
public class Gift implements Serializable {
    /**
     * Meant to hold one of the TYPE_ constants below; a Gift whose type was never set reads 0,
     * which matches none of them.
     */
    private int type;
    private String userId;
    private String userName;
    private String animationUrl;
    private String content;
    private String extra;
    /**
     * An int, so it reads 0 when never set.
     */
    private int level;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getAnimationUrl() {
        return animationUrl;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Codes 1 to 4 for the type field; compare getType against these rather than against literal
     * numbers.
     */
    public static final int TYPE_MOUNT = 1;
    public static final int TYPE_BROADCAST = 2;
    public static final int TYPE_WEALTH = 3;
    public static final int TYPE_NOBLE = 4;
}
