package com.valnetra.sports.dsty.ui.f.bean;

import java.util.List;

/**
 * MatchListPeriodAndStatsResponse: data bean (Gson) with the fields its callers read and write.
 */
public class MatchListPeriodAndStatsResponse {
    public List dataList;
}
