/*
 * Holds one game of a player's match as a leaf of an expandable node tree: hero, equipment images,
 * kill, death and assist counts and other stats, with the match and game ids.
 */
package com.valnetra.sports.dsty3.model;

import com.chad.library.adapternew.base.entity.node.BaseNode;
import java.util.List;

/**
 * PlayerDetailMatchBattleInfo: data bean (Gson) with the fields its callers read and write.
 */
public class PlayerDetailMatchBattleInfo extends BaseNode {
    public String adr;
    public String avg;
    public String battleId;
    public String dpr;
    public List<String> equipmentImgList;
    public String heroImg;
    public String heroName;
    public String kd;
    public String kda;
    public String kpr;
    public String matchId;
    public int matchType;
    public String rating;
    public String statAssists;
    public String statDeath;
    public String statKill;
    public int statLevel;
    public String summonerSpellsOneImg;
    public String summonerSpellsTwoImg;
    public boolean win;

    /**
     * Returning null marks this node as a leaf, so the tree adapter lists nothing under it.
     */
    public List<BaseNode> getChildNode() {
        return null;
    }
}
