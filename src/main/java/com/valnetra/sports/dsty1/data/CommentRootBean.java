/*
 * Holds one fixed row of a multi-type list. The row type is given at construction and returned by
 * getItemType for the MultiItemEntity adapters, along with an int args value, a comment count and
 * a selection flag.
 */
package com.valnetra.sports.dsty1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * CommentRootBean: data bean (Gson) with the fields its callers read and write.
 */
public class CommentRootBean implements MultiItemEntity {
    private int args;
    private int commentCount;
    private boolean selectionShow;
    private int itemType;

    /**
     * selectionShow is not set here, so it stays false.
     */
    public CommentRootBean(int itemType, int args, int commentCount) {
        this.itemType = itemType;
        this.args = args;
        this.commentCount = commentCount;
    }

    /**
     * commentCount is not set here, so it stays 0.
     */
    public CommentRootBean(int itemType, int args, boolean selectionShow) {
        this.itemType = itemType;
        this.args = args;
        this.selectionShow = selectionShow;
    }

    /**
     * Sets all four values; use this one when a row needs both the count and the flag.
     */
    public CommentRootBean(int itemType, int args, int commentCount, boolean selectionShow) {
        this.itemType = itemType;
        this.args = args;
        this.commentCount = commentCount;
        this.selectionShow = selectionShow;
    }

    public int getArgs() {
        return args;
    }

    /**
     * args is the only value that can change after construction; the row type, count and flag are
     * fixed.
     */
    public void setArgs(int args) {
        this.args = args;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isSelectionShow() {
        return selectionShow;
    }

    public int getItemType() {
        return itemType;
    }
}
