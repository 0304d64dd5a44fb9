package com.valnetra.sports.dsty1.data;

/**
 * InfoNewsImags: data bean (Gson) with the fields its callers read and write.
 */
public class InfoNewsImags {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
