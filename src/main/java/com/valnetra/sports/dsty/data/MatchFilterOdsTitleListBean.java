/*
 * Has the same shape as the league groups but holds FilterOdsBean entries: a settable title and
 * list, with the list null until it is set.
 */
package com.valnetra.sports.dsty.data;

import java.util.List;

/**
 * One titled group of odds values in the odds filter.
 */
public class MatchFilterOdsTitleListBean {
    private List<FilterOdsBean> resultList;
    private String title;

    public List<FilterOdsBean> getResultList() {
        return resultList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setResultList(List<FilterOdsBean> resultList) {
        this.resultList = resultList;
    }
}
