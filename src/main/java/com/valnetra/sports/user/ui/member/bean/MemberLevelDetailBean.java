package com.valnetra.sports.user.ui.member.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * MemberLevelDetailBean: data bean (Gson) with the fields its callers read and write.
 */
public class MemberLevelDetailBean implements MultiItemEntity {
    private int itemType;
    private String name;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
