/*
 * Carries football standings decoded from JSON as a list of categories, each holding its team rows
 * as StatDTO. All fields are private and read through getters, and bgColor is the only one with a
 * setter for writing after decoding.
 */
package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write: football standings split by
 * category, each with its team rows.
 */
public class FootBallRankBean implements Serializable {
    /**
     * Null when the JSON has no list, so callers check it before iterating, and the same holds for
     * each category's stat.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /** One category of the standings and its team rows. */
    public static class ListDTO implements Serializable {
        private String categoryName;
        private List<StatDTO> stat;

        public String getCategoryName() {
            return categoryName;
        }

        public List<StatDTO> getStat() {
            return stat;
        }

        /** One team's standing. */
        public static class StatDTO implements Serializable {
            /**
             * The numeric fields are ints, so any of them missing from the JSON reads as 0 rather
             * than null.
             */
            private int rank;
            private int teamId;
            private String teamName;
            private String teamLogo;
            /** Row background, "" or "#rrggbb"; set by the screen. */
            private String bgColor;
            private int totalNum;
            private int winNum;
            private int drawNum;
            private int loseNum;
            private int goals;
            private int loseGoals;
            /**
             * Taken as decoded, not computed from goals and loseGoals.
             */
            private int goalDiffTotal;
            private int score;

            public int getRank() {
                return rank;
            }

            public int getTeamId() {
                return teamId;
            }

            public String getTeamName() {
                // Null becomes "", so the name can go straight onto a view, while teamLogo and
                // bgColor get no such default.
                return teamName == null ? "" : teamName;
            }

            public String getTeamLogo() {
                return teamLogo;
            }

            public String getBgColor() {
                return bgColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public int getWinNum() {
                return winNum;
            }

            public int getDrawNum() {
                return drawNum;
            }

            public int getLoseNum() {
                return loseNum;
            }

            public int getGoals() {
                return goals;
            }

            public int getLoseGoals() {
                return loseGoals;
            }

            public int getGoalDiffTotal() {
                return goalDiffTotal;
            }

            public int getScore() {
                return score;
            }
        }
    }
}
