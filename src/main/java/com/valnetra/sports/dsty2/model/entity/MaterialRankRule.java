/*
 * Limits and thresholds for three ranking lists, each with a list limit, a minimum rate or count,
 * and a minimum weekly publish count. All nine values are read-only strings exactly as received.
 */
package com.valnetra.sports.dsty2.model.entity;

/**
 * MaterialRankRule: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialRankRule {
    /**
     * The capital W is part of the field name, and under Gson's default naming the JSON key must
     * match that case; renaming the field would stop it from being filled.
     */
    private String WRateListLimit;
    private String WRateListLowestHitrate;
    private String WRateListLowestWeeklyPublish;
    private String hitrowListLimit;
    private String hitrowListLowestHitrowTimes;
    private String hitrowListLowestWeeklyPublish;
    private String responseListLimit;
    private String responseListLowestResponserate;
    private String responseListLowestWeeklyPublish;

    /**
     * Getter names keep the capital W, so they do not follow the usual bean property casing.
     */
    public String getWRateListLimit() {
        return WRateListLimit;
    }

    public String getWRateListLowestHitrate() {
        return WRateListLowestHitrate;
    }

    public String getWRateListLowestWeeklyPublish() {
        return WRateListLowestWeeklyPublish;
    }

    public String getHitrowListLimit() {
        return hitrowListLimit;
    }

    public String getHitrowListLowestHitrowTimes() {
        return hitrowListLowestHitrowTimes;
    }

    public String getHitrowListLowestWeeklyPublish() {
        return hitrowListLowestWeeklyPublish;
    }

    public String getResponseListLimit() {
        return responseListLimit;
    }

    public String getResponseListLowestResponserate() {
        return responseListLowestResponserate;
    }

    public String getResponseListLowestWeeklyPublish() {
        return responseListLowestWeeklyPublish;
    }
}
