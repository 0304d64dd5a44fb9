package com.valnetra.sports.dsty3.model;

/**
 * MatchPushEvent: data bean (Gson) with the fields its callers read and write.
 */
public class MatchPushEvent {
    private int team;
    private int type;

    public int getTeam() {
        return team;
    }

    public int getType() {
        return type;
    }
}
