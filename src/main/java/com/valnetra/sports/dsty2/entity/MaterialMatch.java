/*
 * Holds one match for a selectable list, filled by Gson: team names and ranks, league name and
 * colour, round, time, counts and a raw ods list. Only selected has a setter, so it is the one
 * field the app changes after parsing.
 */
package com.valnetra.sports.dsty2.entity;

import java.util.List;

/**
 * MaterialMatch: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialMatch {
    private String guestTeamName;
    private String guestTeamRank;
    private String hostTeamName;
    private String hostTeamRank;
    private int informationCount;
    private String jcRound;
    private String leagueColor;
    private String leagueName;
    private String matchId;
    /**
     * Unlike MatchInfoBean, the time is a number here, not text.
     */
    private long matchTime;
    /**
     * A raw List: Gson fills it with whatever the JSON holds (maps for objects), so readers must
     * cast each element.
     */
    private List ods;
    /**
     * False when the JSON has no such field.
     */
    private boolean selected;
    private int sportType;
    private String dateHint;

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamRank() {
        return guestTeamRank;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamRank() {
        return hostTeamRank;
    }

    public int getInformationCount() {
        return informationCount;
    }

    public String getJcRound() {
        return jcRound;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public List getOds() {
        return ods;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDateHint() {
        return dateHint;
    }
}
