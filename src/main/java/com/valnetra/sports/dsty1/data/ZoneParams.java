package com.valnetra.sports.dsty1.data;

import java.io.Serializable;

/**
 * Arguments of a personal-zone tab: whose zone it is, the tab index and the hash code of the
 * screen hosting it (so events reach only that screen). Setters chain.
 */
public class ZoneParams implements Serializable {
    private int index;
    private int parentHashCode;
    private String userId;

    public int getIndex() {
        return index;
    }

    public int getParentHashCode() {
        return parentHashCode;
    }

    public String getUserId() {
        return userId;
    }

    public ZoneParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ZoneParams setIndex(int index) {
        this.index = index;
        return this;
    }

    public ZoneParams setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
        return this;
    }
}
