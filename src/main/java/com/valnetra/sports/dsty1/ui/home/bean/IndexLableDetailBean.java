package com.valnetra.sports.dsty1.ui.home.bean;

/**
 * IndexLableDetailBean: data bean (Gson) with the fields its callers read and write.
 */
public class IndexLableDetailBean {
    private String id;
    private String lableName;

    public String getId() {
        return id;
    }

    public String getLableName() {
        return lableName;
    }
}
