/*
 * Pairs a host and a guest lineup entry in one list row, with an isHurt flag and an itemType that
 * a multi-type list adapter reads through getItemType to pick the row layout. All four fields have
 * only getters here.
 */
package com.valnetra.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class FootballSubstituteLineup implements Serializable, MultiItemEntity {
    private MatchLineupItemBean guestItem;
    private MatchLineupItemBean hostItem;
    private boolean isHurt;
    private int itemType;

    public MatchLineupItemBean getGuestItem() {
        return guestItem;
    }

    public MatchLineupItemBean getHostItem() {
        return hostItem;
    }

    public boolean getIsHurt() {
        return isHurt;
    }

    public int getItemType() {
        return itemType;
    }
}
