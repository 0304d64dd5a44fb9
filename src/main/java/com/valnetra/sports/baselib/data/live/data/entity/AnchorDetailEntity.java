package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * Anchor details of a live room.
 */
public class AnchorDetailEntity implements Serializable {
    private int anchorId;

    public int getAnchorId() {
        return anchorId;
    }
}
