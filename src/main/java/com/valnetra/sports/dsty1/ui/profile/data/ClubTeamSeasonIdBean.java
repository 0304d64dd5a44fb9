package com.valnetra.sports.dsty1.ui.profile.data;

/**
 * ClubTeamSeasonIdBean: data bean (Gson) with the fields its callers read and write.
 */
public class ClubTeamSeasonIdBean {
    private String seasonId;
    private String teamId;

    public String getSeasonId() {
        return seasonId;
    }

    public String getTeamId() {
        return teamId;
    }
}
