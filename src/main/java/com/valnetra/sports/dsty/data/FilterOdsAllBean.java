package com.valnetra.sports.dsty.data;

import java.util.List;

/**
 * Odds-filter reply: the odds values with their match counts.
 */
public class FilterOdsAllBean {
    private List<FilterOdsBean> list;

    public List<FilterOdsBean> getList() {
        return list;
    }
}
