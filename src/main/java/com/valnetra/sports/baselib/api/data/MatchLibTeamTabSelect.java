package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchLibTeamTabSelect implements Serializable {
    private String seasonIdArray;
    private String selectName;

    public String getSeasonIdArray() {
        return seasonIdArray;
    }

    public String getSelectName() {
        return selectName;
    }
}
