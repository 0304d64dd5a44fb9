/*
 * Holds one row of team info as Gson fills it. It is Serializable so it can be passed along, and
 * it implements MultiItemEntity so a multi-type adapter picks the row layout from getItemType.
 */
package com.valnetra.sports.dsty3.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * CompetetionTeamInfoBean: data bean (Gson) with the fields its callers read and write.
 */
public class CompetetionTeamInfoBean implements MultiItemEntity, Serializable {
    public String fromTeamName;
    public String honorTime;
    public String joinTime;
    public String leaveTime;
    public int leftDrawable;
    public String leftText;
    public String middleText;
    public String playerLogo;
    public String postion;
    public String price;
    public String ranking;
    public String rightText;
    public int titleType;
    public String toTeamName;
    public int transfer;
    /**
     * No setter is shown, so this is 0 unless Gson fills it.
     */
    private int itemType;

    public int getItemType() {
        return itemType;
    }
}
