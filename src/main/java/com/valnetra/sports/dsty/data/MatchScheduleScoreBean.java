package com.valnetra.sports.dsty.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.baselib.data.match.MatchScheduleListItemBean;

/**
 * One match row of a score list (item type 1 started, 2 not started) wrapping the match.
 */
public class MatchScheduleScoreBean implements MultiItemEntity {
    public MatchScheduleListItemBean match;
    private int itemType = 1;

    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
