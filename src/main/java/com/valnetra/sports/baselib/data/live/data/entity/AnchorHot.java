package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AnchorHot implements Serializable {
    private String anchorId;
    private String headImageUrl;
    private String nickName;

    public String getAnchorId() {
        return anchorId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getNickName() {
        return nickName;
    }
}
