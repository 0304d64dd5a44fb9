/*
 * Holds one named season statistic with two teams beside it, each given a name, logo and
 * description text, all as read-only strings.
 */
package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchLibInfoSeasonTeamStatItem implements Serializable {
    private String name;
    /**
     * The second fields mirror teamName, teamLogo and teamDesc for the other team shown on the
     * same row.
     */
    private String secondTeamDesc;
    private String secondTeamLogo;
    private String secondTeamName;
    private String teamDesc;
    private String teamLogo;
    private String teamName;

    public String getName() {
        return name;
    }

    public String getSecondTeamDesc() {
        return secondTeamDesc;
    }

    public String getSecondTeamLogo() {
        return secondTeamLogo;
    }

    public String getSecondTeamName() {
        return secondTeamName;
    }

    public String getTeamDesc() {
        return teamDesc;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }
}
