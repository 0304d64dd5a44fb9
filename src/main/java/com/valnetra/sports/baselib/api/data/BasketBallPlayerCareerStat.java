package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * One season of a player's career table (Gson): the season, the team and the player's figures.
 * itemType 1 marks the table's header row, which the player page puts first.
 */
public class BasketBallPlayerCareerStat implements Serializable {
    public int itemType;
    public String season;
    public String teamName;
    public String matches;
    public String goals;
    public String assists;
}
