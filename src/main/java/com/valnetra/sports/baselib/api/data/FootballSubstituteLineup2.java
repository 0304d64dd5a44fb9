/*
 * Wraps either a single lineup entry or a lineup event as one row of a multi-type list. The int
 * constructor fixes the row type, and the two payload fields are then filled separately through
 * their setters.
 */
package com.valnetra.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class FootballSubstituteLineup2 implements Serializable, MultiItemEntity {
    public FootballSubstituteLineup2() {
    }

    public FootballSubstituteLineup2(int itemType) {
        this.itemType = itemType;
    }

    private MatchLineupItemBean dataItem;
    /**
     * Has no setter, so the type comes only from the int constructor or from deserialization. The
     * no-arg constructor leaves it 0.
     */
    private int itemType;
    private MatchLineupEventItem matchLineupEventItem;

    public MatchLineupItemBean getDataItem() {
        return dataItem;
    }

    public void setDataItem(MatchLineupItemBean dataItem) {
        this.dataItem = dataItem;
    }

    public int getItemType() {
        return itemType;
    }

    public MatchLineupEventItem getMatchLineupEventItem() {
        return matchLineupEventItem;
    }

    public void setMatchLineupEventItem(MatchLineupEventItem matchLineupEventItem) {
        this.matchLineupEventItem = matchLineupEventItem;
    }
}
