package com.valnetra.sports.baselib.data.live.data.entity;

import java.util.List;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AnchorBannerBeanGroup implements Serializable {
    private List<Object> bannerBeans;

    public List<Object> getBannerBeans() {
        return bannerBeans;
    }
}
