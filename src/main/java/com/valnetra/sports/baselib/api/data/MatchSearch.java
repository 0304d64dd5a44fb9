package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchSearch implements Serializable {
    private String tintName;
    /** 1 a league, 2 a team, 3 a player. */
    public int type;
    public String id;
    public String name;
    public String logo;
    public int sportType;

    public String getTintName() {
        return tintName == null ? name : tintName;
    }
}
