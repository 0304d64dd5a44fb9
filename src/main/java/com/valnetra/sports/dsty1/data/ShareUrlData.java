package com.valnetra.sports.dsty1.data;

/**
 * ShareUrlData: data bean (Gson) with the fields its callers read and write.
 */
public class ShareUrlData {
    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }
}
