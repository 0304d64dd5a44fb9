/*
 * Payment block of a material detail: the price actually charged, balances, integral and pay type.
 */
package com.valnetra.sports.dsty2.model.entity;

/**
 * MaterialDetailWallet: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialDetailWallet {
    private String actualPrice;
    /**
     * The only numeric field; the other amounts stay strings, so comparing balance with
     * actualPrice needs parsing first.
     */
    private double balance;
    private String integral;
    private String payType;
    private String topUpBalance;

    public String getActualPrice() {
        return actualPrice;
    }

    public double getBalance() {
        return balance;
    }

    public String getIntegral() {
        return integral;
    }

    public String getPayType() {
        return payType;
    }

    public String getTopUpBalance() {
        return topUpBalance;
    }

    /**
     * The sole setter, so callers can change the pay type in place.
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }
}
