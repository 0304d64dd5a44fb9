package com.valnetra.sports.dsty1.ui.home.bean;

import android.net.Uri;

/**
 * InfoPublishImgBean: data bean (Gson) with the fields its callers read and write.
 */
public class InfoPublishImgBean {
    private String path;
    private Uri uri;

    public InfoPublishImgBean(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }
}
