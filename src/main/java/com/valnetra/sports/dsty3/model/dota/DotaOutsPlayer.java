/*
 * Holds one player's row of a game's stats for a multi-type list: names, hero image, equipment
 * images, rune list, stats as text, spell images, camp, win and host flags, and an expandSub flag.
 * All fields come filled from outside, and only expandSub can change afterwards, through its
 * setter.
 */
package com.valnetra.sports.dsty3.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * DotaOutsPlayer: data bean (Gson) with the fields its callers read and write.
 */
public class DotaOutsPlayer implements MultiItemEntity {
    private String bear;
    private int camp;
    /**
     * A raw List, so its elements come out as Object and a reader must cast each one; Gson fills
     * it with whatever the JSON elements map to when no element type is given.
     */
    private List equipmentImgList;
    /**
     * expandSub reads false until setExpandSub is called, so a newly filled row starts with it
     * off.
     */
    private boolean expandSub;
    private String heroImg;
    private boolean hostFlag;
    private String kda;
    private String participationRate;
    private String playerCnName;
    private String playerEnName;
    /**
     * May be null when the JSON has no rune list, since nothing here replaces it with an empty
     * list.
     */
    private List<PlayerRune> playerRuneList;
    private String statAssists;
    private String statDeath;
    private String statGold;
    private String statGoldPerMin;
    private String statHeroDamage;
    private String statKill;
    private String statKillSelfSoldier;
    private String statKillSoldier;
    /**
     * statLevel is text here, while camp is an int that reads 0 when absent.
     */
    private String statLevel;
    private String statXpPerMin;
    private String summonerSpellsOneImg;
    private String summonerSpellsTwoImg;
    private boolean win;
    private int itemType;

    public String getBear() {
        return bear;
    }

    public int getCamp() {
        return camp;
    }

    public List getEquipmentImgList() {
        return equipmentImgList;
    }

    public boolean isExpandSub() {
        return expandSub;
    }

    public String getHeroImg() {
        return heroImg;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public String getKda() {
        return kda;
    }

    public String getParticipationRate() {
        return participationRate;
    }

    public String getPlayerCnName() {
        return playerCnName;
    }

    public String getPlayerEnName() {
        return playerEnName;
    }

    public List<PlayerRune> getPlayerRuneList() {
        return playerRuneList;
    }

    public String getStatAssists() {
        return statAssists;
    }

    public String getStatDeath() {
        return statDeath;
    }

    public String getStatGold() {
        return statGold;
    }

    public String getStatGoldPerMin() {
        return statGoldPerMin;
    }

    public String getStatHeroDamage() {
        return statHeroDamage;
    }

    public String getStatKill() {
        return statKill;
    }

    public String getStatKillSelfSoldier() {
        return statKillSelfSoldier;
    }

    public String getStatKillSoldier() {
        return statKillSoldier;
    }

    public String getStatLevel() {
        return statLevel;
    }

    public String getStatXpPerMin() {
        return statXpPerMin;
    }

    public String getSummonerSpellsOneImg() {
        return summonerSpellsOneImg;
    }

    public String getSummonerSpellsTwoImg() {
        return summonerSpellsTwoImg;
    }

    public boolean isWin() {
        return win;
    }

    /**
     * Changes this object in place, so a list showing it reflects the change only after its
     * adapter is told to redraw that row.
     */
    public void setExpandSub(boolean expandSub) {
        this.expandSub = expandSub;
    }

    public int getItemType() {
        return itemType;
    }
}
