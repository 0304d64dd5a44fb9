package com.valnetra.sports.baselib.data.match;

import java.io.Serializable;

/**
 * A coloured barrage (chat bubble) package a user may pick.
 */
public class LivePackData implements Serializable {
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
