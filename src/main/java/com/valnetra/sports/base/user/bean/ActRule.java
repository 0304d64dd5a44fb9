package com.valnetra.sports.base.user.bean;

/**
 * Rules of an activity (minimum amount and explanation text).
 */
public class ActRule {
    private String leastMoney;
    private String ruleExplain;

    public String getLeastMoney() {
        return leastMoney;
    }

    public String getRuleExplain() {
        return ruleExplain;
    }
}
