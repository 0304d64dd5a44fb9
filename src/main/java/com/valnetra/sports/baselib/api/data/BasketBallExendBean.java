package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class BasketBallExendBean implements Serializable {
    private String cnRankingRule;
    private String enRankingRule;

    public String getCnRankingRule() {
        return cnRankingRule;
    }

    public String getEnRankingRule() {
        return enRankingRule;
    }
}
