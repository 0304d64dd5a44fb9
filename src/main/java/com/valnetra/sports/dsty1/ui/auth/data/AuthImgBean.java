package com.valnetra.sports.dsty1.ui.auth.data;

import android.net.Uri;

/**
 * AuthImgBean: data bean (Gson) with the fields its callers read and write.
 */
public class AuthImgBean {
    private String path;
    private Uri uri;

    public AuthImgBean(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
