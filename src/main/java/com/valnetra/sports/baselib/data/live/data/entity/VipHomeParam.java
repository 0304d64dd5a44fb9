/*
 * Carries the anchor, chat and tab values for opening the VIP home page from a live room. Being
 * Serializable, it can travel whole inside an Intent extra or a Bundle.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * Parameters of the VIP (nobility) home page opened from a live room.
 */
public class VipHomeParam implements Serializable {
    /**
     * Each field stays null until its setter is called, and the setters accept any value without
     * checks.
     */
    private String anchorId;
    private String anchorName;
    private String chatId;
    private String tabName;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
