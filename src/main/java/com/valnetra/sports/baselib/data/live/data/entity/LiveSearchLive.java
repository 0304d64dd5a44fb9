/*
 * Describes a live room found by search: anchor id, nickname and avatar, title, room image,
 * screenshot, popularity, league, a MarkItem mark, the isEnvelope and isGsing flags, and tempTime.
 * Only tempTime has a setter, so it is the one field callers can change after deserialization.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import com.valnetra.sports.anchor.MarkItem;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class LiveSearchLive implements Serializable {
    private String anchorHot;
    private String anchorId;
    private String headImageUrl;
    /**
     * These flags are strings, not booleans, so compare them as text.
     */
    private String isEnvelope;
    private String isGsing;
    private String leagueId;
    private MarkItem mark;
    private String nickname;
    private String roomImg;
    private String screenShotUrl;
    /**
     * A long, unlike the string fields around it; it defaults to 0 when the payload does not
     * include it.
     */
    private long tempTime;
    private String title;

    public String getAnchorHot() {
        return anchorHot;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getIsEnvelope() {
        return isEnvelope;
    }

    public String getIsGsing() {
        return isGsing;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public MarkItem getMark() {
        return mark;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public long getTempTime() {
        return tempTime;
    }

    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }

    public String getTitle() {
        return title;
    }
}
