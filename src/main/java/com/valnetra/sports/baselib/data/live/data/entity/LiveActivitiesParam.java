package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class LiveActivitiesParam implements Serializable {
    private String anchorId;

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
