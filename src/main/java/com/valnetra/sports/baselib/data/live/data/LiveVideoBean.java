/*
 * Holds one live video entry's display data. Every field is a String with only a getter, so values
 * arrive solely through Gson and stay null when absent from the JSON.
 */
package com.valnetra.sports.baselib.data.live.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class LiveVideoBean implements Serializable {
    private String anchorAvatar;
    private String anchorNickName;
    private String barrageNum;
    private String browseNum;
    private String coverPic;
    private String startTime;
    private String title;
    private String videoDuration;
    /**
     * videoQuality is text, while VideoType.name takes an int code, so a caller must convert it
     * before that lookup.
     */
    private String videoQuality;

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public String getAnchorNickName() {
        return anchorNickName;
    }

    public String getBarrageNum() {
        return barrageNum;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoQuality() {
        return videoQuality;
    }
}
