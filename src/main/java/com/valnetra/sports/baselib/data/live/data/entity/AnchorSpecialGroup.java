package com.valnetra.sports.baselib.data.live.data.entity;

import java.util.List;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AnchorSpecialGroup implements Serializable {
    private List<AnchorSpecial> specials;

    public List<AnchorSpecial> getSpecials() {
        return specials;
    }
}
