package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * A betting game entry pushed into a live room.
 */
public class BtInfo implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
