/*
 * Holds a match with its ods as Gson reads them: team names and logos, league, id, time,
 * information count and the list of OdsBean entries, with getters only.
 */
package com.valnetra.sports.dsty2.model.entity;

import com.valnetra.sports.dsty2.entity.OdsBean;
import java.util.List;

/**
 * MatchItemWholeBean: data bean (Gson) with the fields its callers read and write.
 */
public class MatchItemWholeBean {
    private String guestTeamLogo;
    private String guestTeamName;
    private String hostTeamLogo;
    private String hostTeamName;
    private int informationCount;
    private String leagueName;
    private String matchId;
    /**
     * A long number, as in MaterialMatch, unlike the text time of MatchInfoBean.
     */
    private long matchTime;
    /**
     * Typed as List<OdsBean>, so Gson builds OdsBean objects here, not maps as for the raw list in
     * MaterialMatch; null when the JSON has no ods.
     */
    private List<OdsBean> ods;

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public int getInformationCount() {
        return informationCount;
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

    public List<OdsBean> getOds() {
        return ods;
    }
}
