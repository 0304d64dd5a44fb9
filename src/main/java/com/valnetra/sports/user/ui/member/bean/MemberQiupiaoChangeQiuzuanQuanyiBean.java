/*
 * Read-only limits and balances for the ticket exchange, published by MemberVM.loadExchangeInfo on
 * exchangeInfoData.
 */
package com.valnetra.sports.user.ui.member.bean;

/**
 * MemberQiupiaoChangeQiuzuanQuanyiBean: data bean (Gson) with the fields its callers read and write.
 */
public class MemberQiupiaoChangeQiuzuanQuanyiBean {
    /**
     * A String, unlike remainTimes, which is an int, so comparing the two needs a parse.
     */
    private String allowedTimes;
    /**
     * The amounts are floats, while the rate and flows are ints.
     */
    private float allowedWalletAmount;
    private int effectFlow;
    private int exchangeRate;
    private int limitFlow;
    private int remainTimes;
    private float remainWalletAmount;

    public String getAllowedTimes() {
        return allowedTimes;
    }

    public float getAllowedWalletAmount() {
        return allowedWalletAmount;
    }

    public int getEffectFlow() {
        return effectFlow;
    }

    public int getExchangeRate() {
        return exchangeRate;
    }

    public int getLimitFlow() {
        return limitFlow;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public float getRemainWalletAmount() {
        return remainWalletAmount;
    }
}
