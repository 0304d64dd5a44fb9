package com.valnetra.sports.baselib.data.live;

import com.valnetra.sports.baselib.data.live.data.entity.LuckyBoxGroup;

import java.io.Serializable;

/**
 * A banner item (image and link) of the common banners.
 */
public class CommonBannerInfo implements Serializable {
    private String id;
    private String imgUrl;
    private String link;
    private LuckyBoxGroup luckyBoxGroup;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    /** The lucky-box group the banner opens, or null for a plain banner. */
    public LuckyBoxGroup getLuckyBoxGroup() {
        return luckyBoxGroup;
    }

    public String getId() {
        return id;
    }
}
