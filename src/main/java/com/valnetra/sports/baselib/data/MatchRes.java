/*
 * Exposes three match lists through getters only, named going, uncoming and finish; a list that
 * was never filled stays null.
 */
package com.valnetra.sports.baselib.data;

import java.util.List;

/**
 * Collected matches split by state.
 */
public class MatchRes {
    private List<MatchItem> going;
    private List<MatchItem> uncoming;
    private List<MatchItem> finish;

    public List<MatchItem> getGoing() {
        return going;
    }

    public List<MatchItem> getUncoming() {
        return uncoming;
    }

    public List<MatchItem> getFinish() {
        return finish;
    }
}
