package com.valnetra.sports.dsty2.model.entity;

/**
 * MaterialDetailOdd: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialDetailOdd {
    private String draw;
    private String lose;
    private String playType;
    private String win;
    private String hp;

    public String getDraw() {
        return draw;
    }

    public String getLose() {
        return lose;
    }

    public String getPlayType() {
        return playType;
    }

    public String getWin() {
        return win;
    }

    public String getHp() {
        return hp;
    }
}
