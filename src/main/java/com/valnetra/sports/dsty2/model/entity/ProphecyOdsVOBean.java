package com.valnetra.sports.dsty2.model.entity;

/**
 * ProphecyOdsVOBean: data bean (Gson) with the fields its callers read and write.
 */
public class ProphecyOdsVOBean {
    private String draw;
    private String hp;
    private String lose;
    private String playType;
    private String win;

    public String getDraw() {
        return draw;
    }

    public String getHp() {
        return hp;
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
}
