/*
 * Holds per-match football counts for five categories, each a FootballStatisticData with one value
 * for each of two teams. A category missing from the data leaves its getter returning null, so
 * callers check before reading team1 or team2.
 */
package com.valnetra.sports.common.im.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class FootballStatisticsSoccer implements Serializable {
    private FootballStatisticData attack;
    private FootballStatisticData cornerKicks;
    private FootballStatisticData dangerAttack;
    private FootballStatisticData redCards;
    private FootballStatisticData yellowCards;

    public FootballStatisticData getAttack() {
        return attack;
    }

    public FootballStatisticData getCornerKicks() {
        return cornerKicks;
    }

    public FootballStatisticData getDangerAttack() {
        return dangerAttack;
    }

    public FootballStatisticData getRedCards() {
        return redCards;
    }

    public FootballStatisticData getYellowCards() {
        return yellowCards;
    }
    /** Nested part of FootballStatisticsSoccer. */
    public static class FootballStatisticData implements Serializable {
        /**
         * These are boxed Integers, so a missing count stays null. Unboxing it into an int throws
         * a NullPointerException.
         */
        private Integer team1;
        private Integer team2;

        public Integer getTeam1() {
            return team1;
        }

        public Integer getTeam2() {
            return team2;
        }
    }
}
