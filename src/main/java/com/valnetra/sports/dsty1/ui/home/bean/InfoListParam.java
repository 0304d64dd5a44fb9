/*
 * Carries the five string keys that select one news list (tab, category, sport type, target and
 * media type); they are set once through the constructor and only read back through getters.
 */
package com.valnetra.sports.dsty1.ui.home.bean;

/**
 * InfoListParam: data bean (Gson) with the fields its callers read and write.
 */
public class InfoListParam {
    private String categoryId;
    private String mediaType;
    private String sportType;
    private String tabId;
    private String targetId;

    public InfoListParam() {
    }

    /**
     * Argument order differs from field order: tabId comes first, then categoryId, sportType,
     * targetId and mediaType. Every argument is a String, so swapping two of them still compiles.
     */
    public InfoListParam(String tabId, String categoryId, String sportType, String targetId, String mediaType) {
        this.tabId = tabId;
        this.categoryId = categoryId;
        this.sportType = sportType;
        this.targetId = targetId;
        this.mediaType = mediaType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getSportType() {
        return sportType;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTargetId() {
        return targetId;
    }
}
