/*
 * Describes one match in a club's season agenda: both teams with logos, names and scores, plus the
 * league, round, day name, start time and status. It implements MultiItemEntity from the adapter
 * library, so a multi-type list adapter can pick the row layout from getItemType. All fields are
 * only read through getters.
 */
package com.valnetra.sports.dsty1.ui.profile.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * ClubSeasonAgendaBean: data bean (Gson) with the fields its callers read and write.
 */
public class ClubSeasonAgendaBean implements MultiItemEntity {
    private String guestTeamLogo;
    private String guestTeamName;
    private int guestTeamScore;
    private String hostTeamLogo;
    private String hostTeamName;
    private String hostTeamScore;
    /**
     * Returned by getItemType to choose the row's view type; it is 0 when the data leaves it out.
     */
    private int itemType;
    private String leagueName;
    private long matchTime;
    private String round;
    private int status;
    private String zhDayName;

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public int getItemType() {
        return itemType;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getRound() {
        return round;
    }

    public int getStatus() {
        return status;
    }

    public String getZhDayName() {
        return zhDayName;
    }
}
