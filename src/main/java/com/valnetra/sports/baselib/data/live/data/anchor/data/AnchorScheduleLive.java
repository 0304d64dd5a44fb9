/*
 * Holds one live entry of an anchor schedule for display. All six fields are Strings with getters
 * only, so Gson sets them and absent values stay null.
 */
package com.valnetra.sports.baselib.data.live.data.anchor.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AnchorScheduleLive implements Serializable {
    private String browseNum;
    private String headImageUrl;
    private String nickName;
    /**
     * browseNum and scanCount are both kept as text.
     */
    private String scanCount;
    private String screenShotUrl;
    private String title;

    public String getBrowseNum() {
        return browseNum;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getScanCount() {
        return scanCount;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public String getTitle() {
        return title;
    }
}
