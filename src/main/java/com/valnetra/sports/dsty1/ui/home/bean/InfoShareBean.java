package com.valnetra.sports.dsty1.ui.home.bean;

/**
 * InfoShareBean: data bean (Gson) with the fields its callers read and write.
 */
public class InfoShareBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
