/*
 * Pairs a list of popular anchors with a title block. Both fields have setters, so a group can be
 * built in code as well as deserialized.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AnchorHotGroup implements Serializable {
    private List<AnchorHot> hots;
    private TitleInfo titleInfo;

    public void setHots(List<AnchorHot> hots) {
        this.hots = hots;
    }

    public List<AnchorHot> getHots() {
        return hots;
    }

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }
}
