package com.valnetra.sports.baselib.api.data;

import java.util.List;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class ScheduleMatchResponse implements Serializable {
    private String currGroupId;
    private String currRound;
    private List<ScheduleMatch> matches;

    public String getCurrGroupId() {
        return currGroupId;
    }

    public String getCurrRound() {
        return currRound;
    }

    public List<ScheduleMatch> getMatches() {
        return matches;
    }
}
