package com.valnetra.sports.dsty3.model;

/**
 * CompetitionTeamWorldRanking: data bean (Gson) with the fields its callers read and write.
 */
public class CompetitionTeamWorldRanking {
    public int changeType;
    public String countryLogo;
    public String rankChange;
    public String score;
    public int teamId;
    public String teamLogo;
    public String teamName;
}
