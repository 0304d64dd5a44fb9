package com.valnetra.sports.dsty1.ui.home.bean;

/**
 * CollectBottomBean: data bean (Gson) with the fields its callers read and write.
 */
public class CollectBottomBean {
    private boolean collect;

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
