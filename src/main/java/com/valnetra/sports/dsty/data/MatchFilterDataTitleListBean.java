/*
 * Pairs a title with its leagues. Both are settable, so groups can be built in code as well as
 * loaded, and resultList stays null until it is set.
 */
package com.valnetra.sports.dsty.data;

import java.util.List;

/**
 * One letter group of leagues in the country/league filter.
 */
public class MatchFilterDataTitleListBean {
    private List<MatchFilterDataLeagueBean> resultList;
    private String title;

    public List<MatchFilterDataLeagueBean> getResultList() {
        return resultList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setResultList(List<MatchFilterDataLeagueBean> resultList) {
        this.resultList = resultList;
    }
}
