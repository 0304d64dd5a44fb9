/*
 * Wraps a hot-match record with a view type, so a BaseRecyclerViewAdapterHelper multi-item list
 * can pick a layout for each row.
 */
package com.valnetra.sports.baselib.data.live.data.itemdata;

import com.valnetra.sports.baselib.data.live.data.entity.HotMatchEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class RoomMatchItem implements Serializable, MultiItemEntity {
    /**
     * Has no setter here, so it is filled only when the object is deserialized.
     */
    private HotMatchEntity data;
    /**
     * Stays 0 until setItemType is called; the adapter reads it through getItemType.
     */
    private int itemType;

    public HotMatchEntity getData() {
        return data;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
