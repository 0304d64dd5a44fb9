package com.valnetra.sports.dsty1.ui.community.bean;

/**
 * UpPartBean: data bean (Gson) with the fields its callers read and write.
 */
public class UpPartBean {
    private String etag;
    private String partNumber;

    public String getEtag() {
        return etag;
    }

    public String getPartNumber() {
        return partNumber;
    }
}
