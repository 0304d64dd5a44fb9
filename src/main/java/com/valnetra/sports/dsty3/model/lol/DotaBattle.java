/*
 * Models one hero row of a battle statistics list: the hero's name and image, its win rate and
 * several event rates, all as strings. Its row type lets a multi-type adapter mix these rows with
 * other kinds of row.
 */
package com.valnetra.sports.dsty3.model.lol;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * DotaBattle: data bean (Gson) with the fields its callers read and write.
 */
public class DotaBattle implements MultiItemEntity {
    private String WRate;
    private String fiveKillRate;
    private String heroImg;
    private String heroName;
    /**
     * False unless the data sets it, since no setter exists.
     */
    private boolean hostFlag;
    private int itemColorIndex;
    private String oneBloodRate;
    private String oneTowerRate;
    private String tenKillRate;
    /**
     * The adapter's view type via getItemType. It is 0 when the data omits it, so such rows all
     * take the type-0 layout.
     */
    private int itemType;

    public String getWRate() {
        return WRate;
    }

    public String getFiveKillRate() {
        return fiveKillRate;
    }

    public String getHeroImg() {
        return heroImg;
    }

    public String getHeroName() {
        return heroName;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public int getItemColorIndex() {
        return itemColorIndex;
    }

    public String getOneBloodRate() {
        return oneBloodRate;
    }

    public String getOneTowerRate() {
        return oneTowerRate;
    }

    public String getTenKillRate() {
        return tenKillRate;
    }

    public int getItemType() {
        return itemType;
    }
}
