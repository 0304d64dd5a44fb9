/*
 * Describes an ad entry: text content, link URL, browse type, position, background and font
 * colors, and a hidden flag. All values are read-only after deserialization.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class LiveAd implements Serializable {
    /**
     * The colors arrive as strings and are not parsed here.
     */
    private String bgColor;
    private String browseType;
    private String content;
    private String ftColor;
    private boolean hidden;
    private String position;
    private String url;

    public String getBgColor() {
        return bgColor;
    }

    public String getBrowseType() {
        return browseType;
    }

    public String getContent() {
        return content;
    }

    public String getFtColor() {
        return ftColor;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }
}
