/*
 * Holds one anchor's broadcast entry as delivered in a payload: anchor and user ids, avatar,
 * popularity, title, room status, and a recorded-room id with its cover image and address. It has
 * only getters, so deserialization sets every value, and every field except recordAddr stays a
 * string as sent.
 */
package com.valnetra.sports.baselib.data.live.data.anchor.entity;

import com.valnetra.sports.anchor.AnchorRecordBean;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AnchorInfo2 implements Serializable {
    private String anchorHot;
    private String anchorId;
    private String headImageUrl;
    private String leagueId;
    /**
     * Reuses the RecordAddr type nested in AnchorRecordBean, so changes to that class change what
     * this field accepts.
     */
    private AnchorRecordBean.RecordAddr recordAddr;
    private String recordImg;
    private String roomRecordId;
    private String roomStatus;
    private String title;
    private String userId;

    public String getAnchorHot() {
        return anchorHot;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public AnchorRecordBean.RecordAddr getRecordAddr() {
        return recordAddr;
    }

    public String getRecordImg() {
        return recordImg;
    }

    public String getRoomRecordId() {
        return roomRecordId;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }
}
