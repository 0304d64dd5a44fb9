package com.valnetra.sports.dsty1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * RootBean: data bean (Gson) with the fields its callers read and write.
 */
public class RootBean implements MultiItemEntity {
    private int args;
    private int itemType;
    private int count;

    public RootBean(int itemType, int args) {
        this.itemType = itemType;
        this.args = args;
    }

    public RootBean(int itemType, int args, int count) {
        this.itemType = itemType;
        this.args = args;
        this.count = count;
    }

    public int getArgs() {
        return args;
    }

    public void setArgs(int args) {
        this.args = args;
    }

    /** The count given with the row (a comment header's number of comments). */
    public String getCommentSize() {
        return String.valueOf(count);
    }

    public int getItemType() {
        return itemType;
    }
}
