package com.valnetra.sports.user.ui.member.bean;

/**
 * MemberRightsBean: data bean (Gson) with the fields its callers read and write.
 */
public class MemberRightsBean {
    private int itemType;
    private String name;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getItemType() {
        return itemType;
    }
}
