package com.valnetra.sports.dsty1.ui.profile.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * PointsBean: data bean (Gson) with the fields its callers read and write.
 */
public class PointsBean implements MultiItemEntity {
    public int drawNum;
    public String groupName;
    public boolean isNormal;
    public int loseNum;
    public String rank;
    public String score;
    public String teamName;
    public int winNum;
    private int contentPos;
    private int itemType;

    public int getContentPos() {
        return contentPos;
    }

    public int getItemType() {
        return itemType;
    }
}
