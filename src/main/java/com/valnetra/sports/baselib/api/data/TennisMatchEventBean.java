package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class TennisMatchEventBean implements Serializable {
    private List<PointBean> points;
    private ScoreBean score;

    public List<PointBean> getPoints() {
        return points;
    }

    public ScoreBean getScore() {
        return score;
    }

    /** Game score of one game: both sides' games and who served. */
    public static class ScoreBean implements Serializable {
        private int homeScore;
        private int awayScore;
        /** 1 home serves, 2 away serves. */
        private int serving;

        public int getHomeScore() {
            return homeScore;
        }

        public int getAwayScore() {
            return awayScore;
        }

        public int getServing() {
            return serving;
        }
    }

    /** One point of a game as shown ("15", "30", "40", "A"). */
    public static class PointBean implements Serializable {
        private String homePoint;
        private String awayPoint;

        public String getHomePoint() {
            return homePoint;
        }

        public String getAwayPoint() {
            return awayPoint;
        }
    }
}
