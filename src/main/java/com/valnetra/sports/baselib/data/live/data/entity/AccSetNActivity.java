/*
 * Carries the match that a bet refers to: home and away team names, logos and scores as strings,
 * the match time, and the tournament. BtingInfo holds it as its match field. It has only getters,
 * so its values are fixed once deserialized.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AccSetNActivity implements Serializable {
    private String awayTeamLogo;
    private String awayTeamName;
    private String awayTeamScore;
    private String homeTeamLogo;
    private String homeTeamName;
    private String homeTeamScore;
    private String matchTime;
    /**
     * A nested object rather than a flat name. It is null when the payload has no tournament, so
     * check getTournament before calling getCnName.
     */
    private Tournament tournament;

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public Tournament getTournament() {
        return tournament;
    }

    /** The league (tournament) of the match. */
    public static class Tournament implements Serializable {
        private String cnName;

        public String getCnName() {
            return cnName;
        }
    }
}
