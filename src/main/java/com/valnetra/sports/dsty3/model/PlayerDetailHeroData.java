package com.valnetra.sports.dsty3.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * PlayerDetailHeroData: data bean (Gson) with the fields its callers read and write.
 */
public class PlayerDetailHeroData implements MultiItemEntity {
    public String adWR;
    public String apr;
    public String dpr;
    public String heroLogo;
    public String heroName;
    public String kda;
    public String kpr;
    public int loseNum;
    public int playCount;
    public int winNum;
    private int itemType;

    public int getItemType() {
        return itemType;
    }
}
