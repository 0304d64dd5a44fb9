package com.valnetra.sports.dsty1.ui.home.bean;

/**
 * InfoPublishCategoryBean: data bean (Gson) with the fields its callers read and write.
 */
public class InfoPublishCategoryBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
