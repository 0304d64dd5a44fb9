/*
 * Holds one player's profile as text fields read by getters only, and serves as a row of a
 * BaseRecyclerViewAdapterHelper multi-type list through MultiItemEntity.
 */
package com.valnetra.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class TeamDataBasketPlayer implements Serializable, MultiItemEntity {
    /**
     * Age, height, weight and shirt number arrive as text, so any arithmetic or sorting on them
     * needs parsing first and must cope with null.
     */
    private String age;
    private String ballAge;
    private String height;
    private int itemType;
    private String name;
    private String picUrl;
    private String playerId;
    private String position;
    private String shirtNumber;
    private String weight;

    public String getAge() {
        return age;
    }

    public String getBallAge() {
        return ballAge;
    }

    public String getHeight() {
        return height;
    }

    /**
     * Returns the itemType field, which has no setter; an absent key leaves 0, and the adapter
     * picks the row layout from this value.
     */
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPosition() {
        return position;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getWeight() {
        return weight;
    }
}
