/*
 * Mutable Serializable holder of the anchor id, tab name and flag; the constructors cover an id
 * alone, as text or as a number, and an id with a tab.
 */
package com.valnetra.sports.launcher.entity;

import java.io.Serializable;

/**
 * Parameters for opening an anchor's live room (anchor id, the tab to show, intent flags).
 */
public class LiveParams implements Serializable {
    private String anchorId;
    private String tabName;
    private int flag;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public LiveParams() {
    }

    public LiveParams(String anchorId) {
        this.anchorId = anchorId;
    }

    /**
     * A numeric id is stored as its decimal text, so 1024 becomes "1024" and compares equal to ids
     * given as strings.
     */
    public LiveParams(long anchorId) {
        this.anchorId = String.valueOf(anchorId);
    }

    public LiveParams(String anchorId, String tabName) {
        this.anchorId = anchorId;
        this.tabName = tabName;
    }
}
