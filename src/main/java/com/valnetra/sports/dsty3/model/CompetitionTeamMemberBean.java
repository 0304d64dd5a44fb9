package com.valnetra.sports.dsty3.model;

import java.util.List;

/**
 * CompetitionTeamMemberBean: data bean (Gson) with the fields its callers read and write.
 */
public class CompetitionTeamMemberBean {
    public List<Players> players;
    public int teamId;
    public String teamLogo;
    private String competetionTeamName;

    public String getCompetetionTeamName() {
        return competetionTeamName;
    }

    /**
     * Players entry of CompetitionTeamMemberBean.
     */
    public static class Players {
        public String logo;
        private String playerName;

        public String getPlayerName() {
            return playerName;
        }
    }
}
