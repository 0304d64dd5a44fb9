package com.valnetra.sports.dsty3.model.dota;

import java.util.List;

/**
 * DotaOutsStatistic: data bean (Gson) with the fields its callers read and write.
 */
public class DotaOutsStatistic {
    private List barracks;
    private String camp;
    private List drakes;
    private String goldLead;
    private List nashors;
    private List towers;
    private String xpPer;

    public List getBarracks() {
        return barracks;
    }

    public String getCamp() {
        return camp;
    }

    public List getDrakes() {
        return drakes;
    }

    public String getGoldLead() {
        return goldLead;
    }

    public List getNashors() {
        return nashors;
    }

    public List getTowers() {
        return towers;
    }

    public String getXpPer() {
        return xpPer;
    }
}
