/*
 * Holds the values a video screen is opened with: anchor, league, user and record ids, the play
 * and thumbnail URLs, and a title. It is Serializable so it can be passed whole. Every field has a
 * setter, so callers build it piece by piece.
 */
package com.valnetra.sports.dsty1.data;

import java.io.Serializable;

/**
 * LiveVideoParams: data bean (Gson) with the fields its callers read and write.
 */
public class LiveVideoParams implements Serializable {
    /**
     * All fields are strings and start as null; nothing here checks that the ids or URLs are set
     * before use.
     */
    private String anchorId;
    private String leagueId;
    private String playUrl;
    private String thumbUrl;
    private String title;
    private String userId;
    private String recordId;

    public String getAnchorId() {
        return anchorId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
