/*
 * Groups anchor entries for a live listing: one list per sport, a rookie list, a live-match list
 * and a list of popular anchors. Only matchLiveList can be replaced after deserialization.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import com.valnetra.sports.anchor.AnchorInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class Anchor implements Serializable {
    /**
     * Each list starts empty, so a key missing from the payload leaves an empty list rather than
     * null. An explicit JSON null still replaces it with null.
     */
    private List<AnchorInfo> baseballMatch = new ArrayList<>();
    private List<AnchorInfo> basketballMatch = new ArrayList<>();
    private List<AnchorInfo> footballMatch = new ArrayList<>();
    private List<AnchorHot> hotAnchorList = new ArrayList<>();
    private List<AnchorInfo> matchLiveList = new ArrayList<>();
    private List<AnchorInfo> rookieMatch = new ArrayList<>();
    private List<AnchorInfo> tennisMatch = new ArrayList<>();

    public List<AnchorInfo> getBaseballMatch() {
        return baseballMatch;
    }

    public List<AnchorInfo> getBasketballMatch() {
        return basketballMatch;
    }

    public List<AnchorInfo> getFootballMatch() {
        return footballMatch;
    }

    public List<AnchorHot> getHotAnchorList() {
        return hotAnchorList;
    }

    public List<AnchorInfo> getMatchLiveList() {
        return matchLiveList;
    }

    /**
     * Stores the given reference as is, so passing null undoes the empty-list default.
     */
    public void setMatchLiveList(List<AnchorInfo> matchLiveList) {
        this.matchLiveList = matchLiveList;
    }

    public List<AnchorInfo> getRookieMatch() {
        return rookieMatch;
    }

    public List<AnchorInfo> getTennisMatch() {
        return tennisMatch;
    }
}
