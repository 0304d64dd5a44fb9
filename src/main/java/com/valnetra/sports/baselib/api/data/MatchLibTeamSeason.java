package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchLibTeamSeason implements Serializable {
    private boolean defaultActive;
    private String seasonIdArray;
    private String year;

    public boolean isDefaultActive() {
        return defaultActive;
    }

    public String getSeasonIdArray() {
        return seasonIdArray;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /** Text shown for this season in a picker wheel. */
    @Override
    public String toString() {
        return year == null ? "" : year;
    }
}
