package com.valnetra.sports.common.im.entity;

import java.io.Serializable;

/**
 * A match the IM layer follows (match id and sport).
 */
public class SingleMatch implements Serializable {
    private String matchId;
    private int sportType;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }
}
