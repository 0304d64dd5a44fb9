/*
 * Serializable bean of one anchor for the home page lists: a numeric id, an avatar address and a
 * nickname, each with a plain getter and setter.
 */
package com.valnetra.sports.anchor;

import java.io.Serializable;

/**
 * An anchor (live streamer) in the home page lists: id, avatar and nickname.
 */
public class Anchor implements Serializable {
    /**
     * Kept as a long, while AnchorInfo holds its anchor id as a string, so converting between the
     * two beans needs a parse.
     */
    private long anchorId;
    private String headImageUrl;
    private String nickname;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
