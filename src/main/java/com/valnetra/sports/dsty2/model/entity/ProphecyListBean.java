/*
 * A list response of ranked analysts that inherits the list wrapper from ResponseListBean with
 * RankingBean as its item type. Each RankingBean mixes public fields, which callers read and write
 * directly, with private fields read through getters.
 */
package com.valnetra.sports.dsty2.model.entity;

/**
 * ProphecyListBean: data bean (Gson) with the fields its callers read and write.
 */
public class ProphecyListBean extends com.valnetra.sports.common.data.bean.ResponseListBean<ProphecyListBean.RankingBean> {

    /**
     * RankingBean entry of ProphecyListBean.
     */
    public static class RankingBean {
        /**
         * Public fields can be changed by any caller; only some of them, such as continuousRed and
         * nickname, also have getters.
         */
        public String adWR;
        /**
         * continuousRed arrives as an int and continuousRedStr as a string; each has its own
         * getter.
         */
        public int continuousRed;
        public String headImgUrl;
        /**
         * setAttention changes only the private attention field below, not this public one.
         */
        public boolean isAttention;
        public int maxStreakCount;
        public int newCount;
        public String nickname;
        public String responseRate;
        public String sumCount;
        public String type;
        public String userId;
        public String winCount;
        /**
         * Under Gson's default naming the capital W must match the JSON key's case.
         */
        private String WRate;
        private String continuousRedStr;
        private String levelLabel;
        private String personalDesc;
        /**
         * An int code; PlatformLabel.getPlatform turns it into a label and returns null for 0 or
         * less.
         */
        private int platformLabel;
        private boolean attention;

        public String getWRate() {
            return WRate;
        }

        public int getContinuousRed() {
            return continuousRed;
        }

        public String getContinuousRedStr() {
            return continuousRedStr;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getLevelLabel() {
            return levelLabel;
        }

        public int getNewCount() {
            return newCount;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPersonalDesc() {
            return personalDesc;
        }

        public int getPlatformLabel() {
            return platformLabel;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getUserId() {
            return userId;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
        }
    }
}
