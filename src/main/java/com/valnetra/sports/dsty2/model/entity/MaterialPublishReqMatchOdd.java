/*
 * Odds block nested in a publish request match: win, draw, lose, play type and hp, set one by one
 * and with no getters.
 */
package com.valnetra.sports.dsty2.model.entity;

/**
 * MaterialPublishReqMatchOdd: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialPublishReqMatchOdd {
    private String hp;
    private String draw;
    private String lose;
    /**
     * Separate from the playType on MaterialPublishReqMatch; each must be set on its own.
     */
    private String playType;
    private String win;

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setWin(String win) {
        this.win = win;
    }
}
