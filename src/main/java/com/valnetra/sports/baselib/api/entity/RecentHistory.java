package com.valnetra.sports.baselib.api.entity;

import java.util.List;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class RecentHistory implements Serializable {
    private List<MatchTeamInfo> matches;

    public List<MatchTeamInfo> getMatches() {
        return matches;
    }
}
