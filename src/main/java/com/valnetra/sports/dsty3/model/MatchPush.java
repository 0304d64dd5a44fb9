package com.valnetra.sports.dsty3.model;

import java.util.List;

/**
 * MatchPush: data bean (Gson) with the fields its callers read and write.
 */
public class MatchPush {
    private Battle battle;
    private List<MatchPushEvent> events;
    private String matchId;

    public Battle getBattle() {
        return battle;
    }

    public List<MatchPushEvent> getEvents() {
        return events;
    }

    public String getMatchId() {
        return matchId;
    }

    /** Map (battle) score of the pushed match. */
    public static class Battle {
        private int hostScore;
        private int awayScore;

        public int getHostScore() {
            return hostScore;
        }

        public int getAwayScore() {
            return awayScore;
        }
    }
}
