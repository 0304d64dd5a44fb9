package com.valnetra.sports.dsty3.model;

/**
 * CompetetionTeamHonorStatisticsBean: data bean (Gson) with the fields its callers read and write.
 */
public class CompetetionTeamHonorStatisticsBean {
    public String firstCount;
    public String secondCount;
    public String thirdCount;
}
