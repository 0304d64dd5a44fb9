package com.valnetra.sports.baselib.data.live.data.entity;

import java.util.List;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AnchorHotMatchGroup implements Serializable {
    private List<AnchorHotMatch> hotMatchs;

    public List<AnchorHotMatch> getHotMatchs() {
        return hotMatchs;
    }
}
