package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchLibSeason implements Serializable {
    private String seasonId;
    private String seasonName;

    public String getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    /** Text shown for this season in a picker wheel. */
    @Override
    public String toString() {
        return seasonName == null ? "" : seasonName;
    }
}
