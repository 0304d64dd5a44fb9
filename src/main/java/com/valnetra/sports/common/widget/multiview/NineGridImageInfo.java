/*
 * Carries three URLs for one grid image and is Serializable. NineGridAdapter shows thumbnailUrl
 * when it is not null and falls back to imageUrl otherwise. This class has a getter but no setter
 * for imageUrl.
 */
package com.valnetra.sports.common.widget.multiview;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class NineGridImageInfo implements Serializable {
    private String bigImageUrl;
    private String imageUrl;
    public String thumbnailUrl;

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
