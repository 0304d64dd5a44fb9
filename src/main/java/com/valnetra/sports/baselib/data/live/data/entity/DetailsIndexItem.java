/*
 * Represents one row of a multi-type list, holding a play name and optional MatchIndex data.
 * itemType, read through MultiItemEntity, tells the adapter library which row layout to use.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.dsty.data.MatchIndex;
import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class DetailsIndexItem implements Serializable, MultiItemEntity {
    public DetailsIndexItem() {
    }

    public DetailsIndexItem(String playName, int itemType) {
        this.playName = playName;
        this.itemType = itemType;
    }

    /**
     * A public field set directly; the two-argument constructor leaves it null.
     */
    public MatchIndex data;
    public String playName;
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
