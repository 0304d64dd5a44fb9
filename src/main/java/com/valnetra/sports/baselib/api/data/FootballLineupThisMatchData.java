/*
 * One player's row in a match's lineup table as decoded from JSON, also used as a list item whose
 * row type comes from itemType.
 */
package com.valnetra.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class FootballLineupThisMatchData implements Serializable, MultiItemEntity {
    public String assists;
    public List<Integer> downTimeList;
    public String events;
    public String goal;
    public String name;
    public int penalties;
    public String playTime;
    public String position;
    public String shirtNumber;
    public String startingNum;
    public String subsUp;
    public int substitute;
    public List<Integer> upTimeList;
    /**
     * 0 unless the JSON or setItemType sets it; getItemType returns it to MultiItemEntity, which
     * picks the row layout.
     */
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
