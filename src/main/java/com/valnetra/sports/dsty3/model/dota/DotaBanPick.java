package com.valnetra.sports.dsty3.model.dota;

/**
 * One ban or pick of a game's draft: the hero, the side (host or away) and its place in the draft.
 */
public class DotaBanPick {
    private String heroImg;
    private String heroName;
    private boolean hostFlag;
    private boolean ban;
    private int order;

    public String getHeroImg() {
        return heroImg;
    }

    public String getHeroName() {
        return heroName;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public boolean isBan() {
        return ban;
    }

    public int getOrder() {
        return order;
    }
}
