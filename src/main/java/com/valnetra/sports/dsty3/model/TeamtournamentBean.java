package com.valnetra.sports.dsty3.model;

/**
 * TeamtournamentBean: data bean (Gson) with the fields its callers read and write.
 */
public class TeamtournamentBean {
    public int tournamentId;
    public String tournamentName;
}
