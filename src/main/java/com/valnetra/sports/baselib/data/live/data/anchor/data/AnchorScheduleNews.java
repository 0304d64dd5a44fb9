package com.valnetra.sports.baselib.data.live.data.anchor.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AnchorScheduleNews implements Serializable {
    private int commentCount;
    private String imgUrl;
    private int mediaType;
    private String title;

    public int getCommentCount() {
        return commentCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getTitle() {
        return title;
    }
}
