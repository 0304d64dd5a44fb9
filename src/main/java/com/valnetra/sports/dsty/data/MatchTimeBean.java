/*
 * Holds the date label of one row in a multi-type list, and the row type that the adapter reads
 * through getItemType to choose its layout.
 */
package com.valnetra.sports.dsty.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Date header row of a score list (item type 3).
 */
public class MatchTimeBean implements MultiItemEntity {
    private String value;
    /**
     * Defaults to 3, which keeps date rows apart from header rows (0) and match rows; setItemType
     * can override it.
     */
    private int itemType = 3;

    public String getValue() {
        return value;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
