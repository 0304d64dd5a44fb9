package com.valnetra.sports.dsty2.entity;

/**
 * BarInfo: data bean (Gson) with the fields its callers read and write.
 */
public class BarInfo {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
