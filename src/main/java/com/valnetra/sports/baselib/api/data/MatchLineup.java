/*
 * Gives both teams' lineups for a match: a coach name and picture per side and a list of
 * MatchLineupItemBean entries per side, all read-only.
 */
package com.valnetra.sports.baselib.api.data;

import java.util.List;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchLineup implements Serializable {
    private String guestCoachName;
    private String guestCoachPic;
    /**
     * Null unless filled, since it has neither a setter nor an initial value; the host list
     * behaves the same way.
     */
    private List<MatchLineupItemBean> guestTeamMatchLineupList;
    private String hostCoachName;
    private String hostCoachPic;
    private List<MatchLineupItemBean> hostTeamMatchLineupList;

    public String getGuestCoachName() {
        return guestCoachName;
    }

    public String getGuestCoachPic() {
        return guestCoachPic;
    }

    public List<MatchLineupItemBean> getGuestTeamMatchLineupList() {
        return guestTeamMatchLineupList;
    }

    public String getHostCoachName() {
        return hostCoachName;
    }

    public String getHostCoachPic() {
        return hostCoachPic;
    }

    public List<MatchLineupItemBean> getHostTeamMatchLineupList() {
        return hostTeamMatchLineupList;
    }
}
