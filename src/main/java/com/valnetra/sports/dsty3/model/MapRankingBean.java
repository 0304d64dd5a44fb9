package com.valnetra.sports.dsty3.model;

/**
 * MapRankingBean: data bean (Gson) with the fields its callers read and write.
 */
public class MapRankingBean {
    public String adWRCt;
    public String adWRT;
    public String mapLogoUrl;
    public String mapName;
    public String matchCount;
}
