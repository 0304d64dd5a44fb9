package com.valnetra.sports.dsty.data;

/**
 * FileDataBean: data bean (Gson) with the fields its callers read and write.
 */
public class FileDataBean {
    public String imgUrl;
}
