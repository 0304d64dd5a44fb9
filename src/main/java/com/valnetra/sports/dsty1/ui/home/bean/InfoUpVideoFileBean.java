package com.valnetra.sports.dsty1.ui.home.bean;

/**
 * InfoUpVideoFileBean: data bean (Gson) with the fields its callers read and write.
 */
public class InfoUpVideoFileBean {
    private String data;
    private int state;

    public InfoUpVideoFileBean(int state, String data) {
        this.state = state;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public int getState() {
        return state;
    }
}
