package com.valnetra.sports.baselib.data;

import java.io.Serializable;

/**
 * The signed-in user's anchor profile (present only for anchors).
 */
public class UserAnchor implements Serializable {
    private String anchorId;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
