/*
 * Holds one player's row of a per-map stats table for a multi-type list: names in two forms,
 * picture, per-player stats as text, gear fields, a host flag, a colour index and the view type.
 * All fields are private with getters only, so a filled object is read-only to its callers.
 */
package com.valnetra.sports.dsty3.model.cs;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * CsOutsPlayer: data bean (Gson) with the fields its callers read and write.
 */
public class CsOutsPlayer implements MultiItemEntity {
    private String adr;
    private String assists;
    private String assistsFlash;
    /**
     * colorIndex reads 0 when absent and nothing here bounds it, so any use as an index into a
     * colour list needs its own range check.
     */
    private int colorIndex;
    private String deaths;
    private String fkDiff;
    private String hasDefusekit;
    private String headshot;
    private String helmet;
    /**
     * hostFlag reads false when absent, so a reader that splits players by it puts an unflagged
     * player with the false group.
     */
    private boolean hostFlag;
    private String kast;
    private String kdDiff;
    private String kevlar;
    private String kills;
    private String playerCnName;
    private String playerEnName;
    private String playerPicUrl;
    private String rating20;
    private String title;
    private String weaponId;
    private int itemType;

    public String getAdr() {
        return adr;
    }

    public String getAssists() {
        return assists;
    }

    public String getAssistsFlash() {
        return assistsFlash;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public String getDeaths() {
        return deaths;
    }

    public String getFkDiff() {
        return fkDiff;
    }

    public String getHasDefusekit() {
        return hasDefusekit;
    }

    public String getHeadshot() {
        return headshot;
    }

    public String getHelmet() {
        return helmet;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public String getKast() {
        return kast;
    }

    public String getKdDiff() {
        return kdDiff;
    }

    public String getKevlar() {
        return kevlar;
    }

    public String getKills() {
        return kills;
    }

    public String getPlayerCnName() {
        return playerCnName;
    }

    public String getPlayerEnName() {
        return playerEnName;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getRating20() {
        return rating20;
    }

    public String getTitle() {
        return title;
    }

    public String getWeaponId() {
        return weaponId;
    }

    public int getItemType() {
        return itemType;
    }
}
