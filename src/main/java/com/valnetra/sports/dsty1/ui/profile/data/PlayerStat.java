/*
 * One entry in a club's squad list, as posted by PlayerVM. It holds the player's name, picture,
 * shirt number, position, goals, assists and playerIn. Implementing MultiItemEntity lets a
 * multi-type adapter choose the row layout from itemType.
 */
package com.valnetra.sports.dsty1.ui.profile.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * PlayerStat: data bean (Gson) with the fields its callers read and write.
 */
public class PlayerStat implements MultiItemEntity {
    private String assist;
    /**
     * The three int fields default to 0 when the data leaves them out, so a missing itemType
     * selects view type 0.
     */
    private int contentPos;
    private String goal;
    private int itemType;
    private String name;
    private String picUrl;
    private String playerIn;
    private int posSection;
    private String position;
    private String shirtNumber;

    public String getAssist() {
        return assist;
    }

    public int getContentPos() {
        return contentPos;
    }

    public String getGoal() {
        return goal;
    }

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPlayerIn() {
        return playerIn;
    }

    public int getPosSection() {
        return posSection;
    }

    public String getPosition() {
        return position;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }
}
