/*
 * Carries a football points table as a flat list of rows, plus a list of promotion legend entries.
 * Each IntegralBean row is either a group title or a team's line, told apart by comparing itemType
 * with TYPE_ROW and TYPE_GROUP. A multi-type list adapter reads that value through getItemType to
 * pick a layout. Only itemType has a setter, so callers can retag a row while every other field
 * stays as received.
 */
package com.valnetra.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write: a football points table and the
 * promotion legend under it.
 */
public class IntegralUseData implements Serializable {
    private List<Promotion> desc;
    private List<IntegralBean> integralList;

    public List<Promotion> getDesc() {
        return desc;
    }

    public List<IntegralBean> getIntegralList() {
        return integralList;
    }

    /** One row of the table: a group title (item type 2) or a team's standing. */
    public static class IntegralBean implements Serializable, MultiItemEntity {
        /**
         * Values a caller compares with getItemType. An itemType left unset reads 0, which matches
         * neither constant.
         */
        public static final int TYPE_ROW = 1;
        public static final int TYPE_GROUP = 2;

        private int itemType;
        /**
         * Title text for a TYPE_GROUP row; team rows are described by rank and the team fields
         * instead.
         */
        private String groupName;
        private int rank;
        private String teamId;
        private String teamName;
        private String teamLogo;
        private int totalNum;
        private int winNum;
        private int drawNum;
        private int loseNum;
        private int goals;
        private int loseGoals;
        /**
         * Read as received; nothing in this class derives it from goals and loseGoals.
         */
        private int goalDiff;
        private int score;
        /** Colour of the promotion zone the team stands in, "#rrggbb" or empty. */
        private String promotionColour;

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * The only setter in the row, so the row kind is the one value a caller can change after
         * parsing.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getRank() {
            return rank;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamLogo() {
            return teamLogo;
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

        public int getGoalDiff() {
            return goalDiff;
        }

        public int getScore() {
            return score;
        }

        public String getPromotionColour() {
            return promotionColour;
        }
    }
}
