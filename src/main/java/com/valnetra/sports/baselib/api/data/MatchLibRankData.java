package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchLibRankData implements Serializable {
    /** 1 for a country (FIFA) ranking. */
    private int isCountry;

    public int getIsCountry() {
        return isCountry;
    }

    /** Nested part of MatchLibRankData. */
    public static class PlayerRank implements Serializable {
        public int rank;
        public int teamId;
        public String teamLogo;
        public String teamName;
        public int playerNum;
        public String totalValue;
        public String totalValueUnit;
        public String avgValue;
        public String avgValueUnit;
    }
    /** Nested part of MatchLibRankData. */
    public static class FifaRank implements Serializable {
        public int rank;
        public int teamId;
        public String teamLogo;
        public String teamName;
        public String point;
        public String prePoint;
        public int rankChange;
    }
}
