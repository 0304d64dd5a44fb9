/*
 * Holds tennis set scores: the current state plus up to five sets, each with its own tie-break
 * record. Every entry is a PeriodBean with two team counts and a serving side. Entries absent from
 * the data stay null, so callers must check each getter's result before reading it.
 */
package com.valnetra.sports.common.im.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class TennisMatchScore implements Serializable {
    private PeriodBean current;
    private PeriodBean period1;
    private PeriodBean period1TieBreak;
    private PeriodBean period2;
    private PeriodBean period2TieBreak;
    private PeriodBean period3;
    private PeriodBean period3TieBreak;
    private PeriodBean period4;
    private PeriodBean period4TieBreak;
    private PeriodBean period5;
    private PeriodBean period5TieBreak;

    public PeriodBean getCurrent() {
        return current;
    }

    public PeriodBean getPeriod1() {
        return period1;
    }

    public PeriodBean getPeriod1TieBreak() {
        return period1TieBreak;
    }

    public PeriodBean getPeriod2() {
        return period2;
    }

    public PeriodBean getPeriod2TieBreak() {
        return period2TieBreak;
    }

    public PeriodBean getPeriod3() {
        return period3;
    }

    public PeriodBean getPeriod3TieBreak() {
        return period3TieBreak;
    }

    public PeriodBean getPeriod4() {
        return period4;
    }

    public PeriodBean getPeriod4TieBreak() {
        return period4TieBreak;
    }

    public PeriodBean getPeriod5() {
        return period5;
    }

    public PeriodBean getPeriod5TieBreak() {
        return period5TieBreak;
    }
    /** Nested part of TennisMatchScore. */
    public static class PeriodBean implements Serializable {
        /**
         * These are primitive ints, so inside a present PeriodBean any absent value reads as 0,
         * not null.
         */
        private int team1;
        private int team2;
        /** Serving side: 1 host, otherwise guest. */
        private int side;

        public int getTeam1() {
            return team1;
        }

        /**
         * Unlike the outer class, a period has setters, so code can change a set's score after
         * parsing.
         */
        public void setTeam1(int team1) {
            this.team1 = team1;
        }

        public int getTeam2() {
            return team2;
        }

        public void setTeam2(int team2) {
            this.team2 = team2;
        }

        public int getSide() {
            return side;
        }

        public void setSide(int side) {
            this.side = side;
        }
    }
}
