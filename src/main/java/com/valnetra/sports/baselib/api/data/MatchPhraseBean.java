/*
 * Holds one entry of a text-live feed: either a commentary line with its text, time, team, scores
 * and type fields, or a period picker row. itemType starts at 0 for a line and is set to 1 through
 * setItemType to make a picker row. A multi-type adapter reads that value through getItemType.
 */
package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchPhraseBean implements Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {
    /** Row type in the text-live feed: 0 a line, 1 the period picker. */
    private int itemType = 0;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    private String cnText;
    private String goalType;
    private String guestScore;
    private String hostScore;
    /**
     * Write-only in this class: setLive has no matching getter here.
     */
    private boolean live;
    private int overTime;
    private int period;
    private int selectIndex;
    /**
     * Null unless filled, so check it before iterating.
     */
    private List<Integer> selectItems;
    private int team;
    private String time;
    private String typeId;

    public String getCnText() {
        return cnText;
    }

    public String getGoalType() {
        return goalType;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public String getHostScore() {
        return hostScore;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public int getOverTime() {
        return overTime;
    }

    public int getPeriod() {
        return period;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public List<Integer> getSelectItems() {
        return selectItems;
    }

    public int getTeam() {
        return team;
    }

    public String getTime() {
        return time;
    }

    public String getTypeId() {
        return typeId;
    }
}
