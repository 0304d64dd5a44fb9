package com.valnetra.sports.baselib.api.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class TeamIntegralRecord implements Serializable {
    private TeamIntegralRank awayTeamRecord;
    private TeamIntegralRank homeTeamRecord;

    public TeamIntegralRank getAwayTeamRecord() {
        return awayTeamRecord;
    }

    public TeamIntegralRank getHomeTeamRecord() {
        return homeTeamRecord;
    }
}
