package com.valnetra.sports.baselib.data.match;

/**
 * Result of following a match.
 */
public class FollowedResultBean {
    public int matchId;
    public int sportType;
}
