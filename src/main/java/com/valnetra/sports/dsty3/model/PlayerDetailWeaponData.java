package com.valnetra.sports.dsty3.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * PlayerDetailWeaponData: data bean (Gson) with the fields its callers read and write.
 */
public class PlayerDetailWeaponData implements MultiItemEntity {
    public int killCount;
    public String killRate;
    public String weaponLogo;
    public String weaponName;
    private int itemType;

    public int getItemType() {
        return itemType;
    }
}
