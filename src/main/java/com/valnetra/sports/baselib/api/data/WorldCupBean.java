package com.valnetra.sports.baselib.api.data;

/**
 * A World Cup entry of the match home configuration.
 */
public class WorldCupBean {
    private String leagueName;
    private int sportType;

    public String getLeagueName() {
        return leagueName;
    }

    public int getSportType() {
        return sportType;
    }
}
