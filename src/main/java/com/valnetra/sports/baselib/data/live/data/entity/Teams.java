package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class Teams implements Serializable {
    private String sportId;
    private String teamId;

    public String getSportId() {
        return sportId;
    }

    public String getTeamId() {
        return teamId;
    }
}
