package com.valnetra.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write: a basketball standings table and
 * the promotion legend under it.
 */
public class IntegralBasketballUseData implements Serializable {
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
        public static final int TYPE_ROW = 1;
        public static final int TYPE_GROUP = 2;

        private int itemType;
        private String groupName;
        private int rank;
        private String teamId;
        private String teamName;
        private String teamLogo;
        private int winNum;
        private int loseNum;
        /** Win percentage as shown, e.g. "62.5". */
        private String winRate;
        /** Games behind the leader as shown, e.g. "3.5". */
        private String gamesBehind;
        /** Colour of the promotion zone the team stands in, "#rrggbb" or empty. */
        private String promotionColour;

        @Override
        public int getItemType() {
            return itemType;
        }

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

        public int getWinNum() {
            return winNum;
        }

        public int getLoseNum() {
            return loseNum;
        }

        public String getWinRate() {
            return winRate;
        }

        public String getGamesBehind() {
            return gamesBehind;
        }

        public String getPromotionColour() {
            return promotionColour;
        }
    }
}
