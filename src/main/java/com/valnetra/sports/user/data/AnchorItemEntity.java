/*
 * Holds one live-stream listing entry as Gson fills it from JSON, each field bound to the JSON key
 * named in its @SerializedName. Callers read fields through getters and may overwrite any of them
 * through setters. Serializable lets the object be passed wherever Java serialization is used, so
 * every field type must stay serializable. Only getScanCount does more than return a field: it
 * normalizes a missing count before returning it.
 */
package com.valnetra.sports.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class AnchorItemEntity implements Serializable {

    @SerializedName("anchorId")
    private String anchorId;

    @SerializedName("anchorName")
    private String anchorName;

    /**
     * chatId is held as a long while liveId, liveType and matchId are int, so JSON values must
     * stay within each field's type range.
     */
    @SerializedName("chatId")
    private long chatId;

    @SerializedName("liveHeadImage")
    private String liveHeadImage;

    @SerializedName("liveId")
    private int liveId;

    @SerializedName("liveImage")
    private String liveImage;

    @SerializedName("liveTitle")
    private String liveTitle;

    @SerializedName("liveType")
    private int liveType;

    @SerializedName("matchId")
    private int matchId;

    @SerializedName("nickname")
    private String nickname;

    /**
     * The getter and setter hand over this same map reference, so edits made through either one
     * show on the entity.
     */
    @SerializedName("playAddr")
    private Map<String, String> playAddr;

    @SerializedName("roomId")
    private String roomId;

    /**
     * The count is kept as text, so the JSON may carry it quoted, empty or as the word null; read
     * it through getScanCount to get the normalized value.
     */
    @SerializedName("scanCount")
    private String scanCount;

    @SerializedName("streamServerType")
    private String streamServerType;

    /**
     * Returns "0" when the count is null, empty or the text null in any letter case, and writes
     * that "0" back into the field, so this getter changes the entity. Example: a stored "NULL"
     * yields "0", and later reads and serialization also see "0". A value such as "1.2k" is
     * returned unchanged because no numeric check is made.
     */
    public String getScanCount() {
        if (TextUtils.isEmpty(scanCount) || "null".equalsIgnoreCase(scanCount)) {
            scanCount = "0";
        }
        return scanCount;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public long getChatId() {
        return chatId;
    }

    public String getLiveHeadImage() {
        return liveHeadImage;
    }

    public int getLiveId() {
        return liveId;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public int getLiveType() {
        return liveType;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getNickname() {
        return nickname;
    }

    public Map<String, String> getPlayAddr() {
        return playAddr;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getStreamServerType() {
        return streamServerType;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public void setLiveHeadImage(String liveHeadImage) {
        this.liveHeadImage = liveHeadImage;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveImage(String liveImage) {
        this.liveImage = liveImage;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlayAddr(Map<String, String> playAddr) {
        this.playAddr = playAddr;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Stores the value as given; normalization only happens on the next getScanCount call.
     */
    public void setScanCount(String scanCount) {
        this.scanCount = scanCount;
    }

    public void setStreamServerType(String streamServerType) {
        this.streamServerType = streamServerType;
    }

}
