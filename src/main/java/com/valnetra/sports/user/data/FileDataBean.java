package com.valnetra.sports.user.data;

/**
 * FileDataBean: data bean (Gson) with the fields its callers read and write.
 */
public class FileDataBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
