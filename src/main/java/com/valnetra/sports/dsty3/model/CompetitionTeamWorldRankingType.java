package com.valnetra.sports.dsty3.model;

/**
 * CompetitionTeamWorldRankingType: data bean (Gson) with the fields its callers read and write.
 */
public class CompetitionTeamWorldRankingType {
    public int id;
    public String value;
}
