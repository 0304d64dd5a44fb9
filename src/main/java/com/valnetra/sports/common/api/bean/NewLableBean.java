/*
 * Holds one label's name and URL; it is the element type that LabelCache keeps and saves as JSON.
 */
package com.valnetra.sports.common.api.bean;

public class NewLableBean {
    private String lableName;
    private String url;

    public String getLableName() {
        return lableName;
    }

    public String getUrl() {
        return url;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
