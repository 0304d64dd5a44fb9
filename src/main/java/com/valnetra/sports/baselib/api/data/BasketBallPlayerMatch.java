package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class BasketBallPlayerMatch implements Serializable {
    public String awayTeamHalfTimeScore;
    public String awayTeamName;
    public String awayTeamScore;
    public String homeTeamHalfTimeScore;
    public String homeTeamName;
    public String homeTeamScore;
    public String matchId;
    public String matchTime;
    public String playerTime;
    public int points;
}
