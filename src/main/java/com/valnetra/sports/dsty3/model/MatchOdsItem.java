/*
 * Holds one company's home and away values, each in two forms (the plain field and the one ending
 * in 0), with an int flag for each of the four; all are read-only through getters.
 */
package com.valnetra.sports.dsty3.model;

/**
 * MatchOdsItem: data bean (Gson) with the fields its callers read and write.
 */
public class MatchOdsItem {
    /**
     * The int flags read 0 when absent, while the String values read null, so a reader must guard
     * the strings but not the flags.
     */
    private int awayTeamAOdsUp;
    private int awayTeamAOdsUp0;
    private String awayValue;
    private String awayValue0;
    private String companyId;
    private String companyName;
    private int homeTeamAOdsUp;
    private int homeTeamAOdsUp0;
    private String homeValue;
    private String homeValue0;

    public int getAwayTeamAOdsUp() {
        return awayTeamAOdsUp;
    }

    public int getAwayTeamAOdsUp0() {
        return awayTeamAOdsUp0;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public String getAwayValue0() {
        return awayValue0;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getHomeTeamAOdsUp() {
        return homeTeamAOdsUp;
    }

    public int getHomeTeamAOdsUp0() {
        return homeTeamAOdsUp0;
    }

    public String getHomeValue() {
        return homeValue;
    }

    public String getHomeValue0() {
        return homeValue0;
    }

    public String getCompanyId() {
        return companyId;
    }
}
