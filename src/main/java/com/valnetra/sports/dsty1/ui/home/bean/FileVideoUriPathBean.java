package com.valnetra.sports.dsty1.ui.home.bean;

/**
 * FileVideoUriPathBean: data bean (Gson) with the fields its callers read and write.
 */
public class FileVideoUriPathBean {
    private String path;
    private String uri;

    public FileVideoUriPathBean(String uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }
}
