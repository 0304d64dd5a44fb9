package com.valnetra.sports.dsty1.data;

/**
 * Zone arguments of an anchor's zone: the zone arguments plus the anchor id and where the zone
 * was opened from.
 */
public class AnchorZoneParams extends ZoneParams {
    private String anchorId;
    private String from;

    public String getAnchorId() {
        return anchorId;
    }

    public AnchorZoneParams setAnchorId(String anchorId) {
        this.anchorId = anchorId;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public AnchorZoneParams setUserId(String userId) {
        super.setUserId(userId);
        return this;
    }
}
