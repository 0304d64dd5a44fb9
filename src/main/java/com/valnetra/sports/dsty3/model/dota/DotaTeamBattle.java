/*
 * Models one row of a team battle table. The row carries its own row type, so a single multi-type
 * list adapter can mix title rows and team rows. Every value is a read-only string or int that
 * only deserialization sets.
 */
package com.valnetra.sports.dsty3.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * DotaTeamBattle: data bean (Gson) with the fields its callers read and write.
 */
public class DotaTeamBattle implements MultiItemEntity {
    private String WRate;
    private String ban;
    private int itemColorIndex;
    private String kda;
    private String logo;
    private String name;
    private String pick;
    private String title;
    /**
     * getItemType returns this as the adapter's view type. It stays 0 when the incoming data omits
     * it.
     */
    private int itemType;

    public String getWRate() {
        return WRate;
    }

    public String getBan() {
        return ban;
    }

    public int getItemColorIndex() {
        return itemColorIndex;
    }

    public String getKda() {
        return kda;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPick() {
        return pick;
    }

    public String getTitle() {
        return title;
    }

    public int getItemType() {
        return itemType;
    }
}
