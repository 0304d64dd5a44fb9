package com.valnetra.sports.dsty3.model.dota;

/**
 * DotaOutsStatisticRes: data bean (Gson) with the fields its callers read and write.
 */
public class DotaOutsStatisticRes {
    private DotaOutsStatistic away;
    private DotaOutsStatistic host;

    public DotaOutsStatistic getAway() {
        return away;
    }

    public DotaOutsStatistic getHost() {
        return host;
    }
}
