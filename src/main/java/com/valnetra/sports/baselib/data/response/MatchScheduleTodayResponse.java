/*
 * Wraps the list of today's scheduled matches from the server.
 */
package com.valnetra.sports.baselib.data.response;

import com.valnetra.sports.baselib.data.match.MatchScheduleListItemBean;
import java.io.Serializable;
import java.util.List;

/**
 * Today's match schedule answer.
 */
public class MatchScheduleTodayResponse implements Serializable {
    /**
     * Null when the answer carries no list, so check it before iterating.
     */
    private List<MatchScheduleListItemBean> list;

    public List<MatchScheduleListItemBean> getList() {
        return list;
    }

    public void setList(List<MatchScheduleListItemBean> list) {
        this.list = list;
    }
}
