/*
 * Holds one short-video item for reading only. It has seven private fields with getters and no
 * setters or constructor, so the values stay at the Java defaults (null for the strings and the
 * list, 0 for the ints) unless something sets them by reflection.
 */
package com.valnetra.sports.user.entity;

import java.util.List;

/**
 * MicroVideoList: data bean (Gson) with the fields its callers read and write.
 */
public class MicroVideoList {
    private String coverPicture;
    private int high;
    private int likeCount;
    private List pageViews;
    private String title;
    private String userId;
    private int width;

    public String getCoverPicture() {
        return coverPicture;
    }

    public int getHigh() {
        return high;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Returns the stored list itself, not a copy. pageViews is a raw List, so its element type is
     * unchecked.
     */
    public List getPageViews() {
        return pageViews;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public int getWidth() {
        return width;
    }
}
