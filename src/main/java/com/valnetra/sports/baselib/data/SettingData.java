package com.valnetra.sports.baselib.data;

import java.io.Serializable;

/**
 * One push setting of a sport (key, name and on/off status), as stored by MatchCountFormatter.
 */
public class SettingData implements Serializable {
    private String key;
    private String name;
    private int status;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
