/*
 * Holds three filters for loading a user's published news: user id, media type and review status.
 * They are set once in the constructor and only read afterwards, since there are no setters.
 */
package com.valnetra.sports.dsty1.ui.personal.bean.info;

/**
 * InfoPublishLoadParams: data bean (Gson) with the fields its callers read and write.
 */
public class InfoPublishLoadParams {
    private String mediaType;
    private String reviewStatus;
    private String userId;

    public InfoPublishLoadParams(String userId, String mediaType, String reviewStatus) {
        this.userId = userId;
        this.mediaType = mediaType;
        this.reviewStatus = reviewStatus;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public String getUserId() {
        return userId;
    }
}
