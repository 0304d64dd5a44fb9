/*
 * Serializable snapshot of a live room: anchor, chat, live, match and room ids, the title and the
 * screen and video sizes, set in one go by the full constructor and read only through getters.
 */
package com.valnetra.sports.launcher.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class LiveRoomParams implements Serializable {
    private String anchorId;
    private String anchorName;
    private String chatId;
    private String liveUUID;
    private String matchId;
    private String roomId;
    private int screenWidth;
    private String title;
    private int videoHeight;

    /**
     * Leaves every string null and both sizes 0, and with no setters these stay as they are.
     */
    public LiveRoomParams() {
    }

    /**
     * Arguments follow the field order; several are Strings in a row, so swapping two still
     * compiles but stores each in the other's field, and callers must keep the order.
     */
    public LiveRoomParams(String anchorId, String anchorName, String chatId, String liveUUID, String matchId,
                          String roomId, int screenWidth, String title, int videoHeight) {
        this.anchorId = anchorId;
        this.anchorName = anchorName;
        this.chatId = chatId;
        this.liveUUID = liveUUID;
        this.matchId = matchId;
        this.roomId = roomId;
        this.screenWidth = screenWidth;
        this.title = title;
        this.videoHeight = videoHeight;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getChatId() {
        return chatId;
    }

    public String getLiveUUID() {
        return liveUUID;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}
