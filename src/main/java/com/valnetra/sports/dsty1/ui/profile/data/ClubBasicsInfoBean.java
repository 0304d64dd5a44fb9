/*
 * Holds a club's basic profile as read-only data: the club's own details in TeamBean, its standing
 * in TeamRankBean and a list of recent records. There are no setters, so the fields are filled
 * from outside. Each getter returns its field as stored, which is null when a value was absent.
 */
package com.valnetra.sports.dsty1.ui.profile.data;

import java.util.List;

/**
 * ClubBasicsInfoBean: data bean (Gson) with the fields its callers read and write.
 */
public class ClubBasicsInfoBean {
    /**
     * Declared as a raw List, so the element type is not fixed here and callers must cast what
     * they take out of it.
     */
    private List recentRecords;
    private ClubBasicsInfoBean.TeamBean team;
    private ClubBasicsInfoBean.TeamRankBean teamRank;

    public List getRecentRecords() {
        return recentRecords;
    }

    public ClubBasicsInfoBean.TeamBean getTeam() {
        return team;
    }

    public ClubBasicsInfoBean.TeamRankBean getTeamRank() {
        return teamRank;
    }

    /**
     * TeamBean entry of ClubBasicsInfoBean.
     */
    public static class TeamBean {
        private String address;
        private String cnAlias;
        private String cnName;
        private String establishDate;
        private String stadiumName;

        public String getAddress() {
            return address;
        }

        public String getCnAlias() {
            return cnAlias;
        }

        public String getCnName() {
            return cnName;
        }

        public String getEstablishDate() {
            return establishDate;
        }

        public String getStadiumName() {
            return stadiumName;
        }
    }

    /**
     * TeamRankBean entry of ClubBasicsInfoBean.
     */
    public static class TeamRankBean {
        private int draw;
        private String logo;
        private int lost;
        /**
         * The rank is text, while the win, draw and loss counts are ints that stay 0 when absent.
         */
        private String teamRank;
        private int win;

        public int getDraw() {
            return draw;
        }

        public String getLogo() {
            return logo;
        }

        public int getLost() {
            return lost;
        }

        public String getTeamRank() {
            return teamRank;
        }

        public int getWin() {
            return win;
        }
    }
}
