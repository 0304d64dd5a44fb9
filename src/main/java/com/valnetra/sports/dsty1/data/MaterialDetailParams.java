package com.valnetra.sports.dsty1.data;

import java.io.Serializable;
import java.util.List;

/**
 * MaterialDetailParams: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialDetailParams implements Serializable {
    private int fromActivityHasCode;
    private String id;
    private boolean showVideo;

    public MaterialDetailParams() {
    }

    public MaterialDetailParams(String id) {
        this.id = id;
    }

    public int getFromActivityHasCode() {
        return fromActivityHasCode;
    }

    public String getId() {
        return id;
    }

    public boolean isShowVideo() {
        return showVideo;
    }
}
