/*
 * Holds the label text of one header row in a multi-type list, plus the row type that the list
 * adapter reads through getItemType to pick this row's layout.
 */
package com.valnetra.sports.dsty.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Section header row of a score list (item type 0).
 */
public class MatchScoreRootBean implements MultiItemEntity {
    private String value;
    /**
     * Starts at 0 so the adapter can tell this row from the other row beans in the same list;
     * setItemType can override it.
     */
    private int itemType = 0;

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
