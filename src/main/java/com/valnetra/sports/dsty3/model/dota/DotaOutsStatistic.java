/*
 * Holds one team's Dota game totals as seven strings. There are no setters or constructor, so only
 * deserialization fills them. DotaOutsStatisticRes pairs one for the host with one for the away
 * side, and the values are shown as received.
 */
package com.valnetra.sports.dsty3.model.dota;


/**
 * DotaOutsStatistic: data bean (Gson) with the fields its callers read and write.
 */
public class DotaOutsStatistic {
    private String barracks;
    private String camp;
    private String drakes;
    private String goldLead;
    private String nashors;
    private String towers;
    private String xpPer;

    public String getBarracks() {
        return barracks;
    }

    public String getCamp() {
        return camp;
    }

    public String getDrakes() {
        return drakes;
    }

    public String getGoldLead() {
        return goldLead;
    }

    public String getNashors() {
        return nashors;
    }

    public String getTowers() {
        return towers;
    }

    public String getXpPer() {
        return xpPer;
    }
}
