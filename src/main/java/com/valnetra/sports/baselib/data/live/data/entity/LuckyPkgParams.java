/*
 * Bundles room, chat and anchor ids, which callers set one at a time. roomId and anchorId can be
 * read back, but chatId has no getter.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class LuckyPkgParams implements Serializable {
    private String roomId;
    private String chatId;
    private String anchorId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getAnchorId() {
        return anchorId;
    }
}
