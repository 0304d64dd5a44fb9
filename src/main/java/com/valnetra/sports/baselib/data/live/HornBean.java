package com.valnetra.sports.baselib.data.live;

import java.io.Serializable;

/**
 * A horn (paid broadcast message) type a user can send in a chat room.
 */
public class HornBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
