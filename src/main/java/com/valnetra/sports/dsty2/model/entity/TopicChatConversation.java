/*
 * Describes one chat room as a list item. Fields filled from JSON are public, and the item type
 * for the multi-item adapter comes from itemViewType. A random user id is generated on first
 * request and kept for the life of the object.
 */
package com.valnetra.sports.dsty2.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Random;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * This chat room entry is filled by Gson and is Serializable. It implements MultiItemEntity through
 * getItemType.
 */
public class TopicChatConversation implements MultiItemEntity, Serializable {

    @SerializedName("categoryId")
    public int categoryId;
    @SerializedName("cover")
    public String cover;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("notice")
    public String notice;
    @SerializedName("onlineCount")
    public int onlineCount;
    @SerializedName("sort")
    public int sort;
    @SerializedName("sorted")
    public int sorted;
    @SerializedName("status")
    public String status;
    @SerializedName("tags")
    public String tags;
    @SerializedName("userHeadImgUrls")
    public List<String> userHeadImgUrls;

    /**
     * Defaults to 0. It can come from the itemViewType JSON key or from setItemViewType, and the
     * adapter reads it through getItemType.
     */
    @SerializedName("itemViewType")
    private int itemViewType = 0;

    private long randomId;
    private String contextUUID;

    /**
     * Zero marks an id not yet generated. nextInt(899999) returns 0 to 899998, so adding 100000
     * gives 100000 to 999998. That range never reaches 0, so the first value is kept on every
     * later call.
     */
    public long getRandomUserId() {
        if (randomId == 0) {
            randomId = new Random().nextInt(899999) + 100000;
        }
        return randomId;
    }

    public String getContextUUID() {
        return contextUUID;
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }

    /**
     * Always returns an empty string. The id field is not consulted.
     */
    public String getRoomId() {
        return "";
    }

    public boolean isFromFloatWindow() {
        return false;
    }

    public void setContextUUID(String contextUUID) {
        this.contextUUID = contextUUID;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }
}
