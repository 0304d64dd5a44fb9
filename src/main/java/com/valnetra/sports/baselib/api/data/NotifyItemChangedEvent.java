/*
 * Carries a match id, a sport type and the changed list row; no setter or constructor is shown, so
 * a plain new instance reads 0, 0 and null.
 */
package com.valnetra.sports.baselib.api.data;

import com.valnetra.sports.baselib.data.match.MatchScheduleListItemBean;

/**
 * Bus event: a match of the score lists changed.
 */
public class NotifyItemChangedEvent {
    private int matchId;
    private int sportType;
    private MatchScheduleListItemBean matchListItemBean;

    public int getMatchId() {
        return matchId;
    }

    public int getSportType() {
        return sportType;
    }

    public MatchScheduleListItemBean getMatchListItemBean() {
        return matchListItemBean;
    }
}
