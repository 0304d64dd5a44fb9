/*
 * Carries the result of an integral exchange as parsed by Gson: a success flag plus the integral
 * and wallet amounts, kept as strings exactly as received. The fields are public and also have
 * getters and setters, so both routes read and write the same state.
 */
package com.valnetra.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class ExchangeIntegralBean {

    @SerializedName("exchangeStatus")
    public boolean exchangeStatus;
    @SerializedName("integralAmount")
    public String integralAmount;
    @SerializedName("walletAmount")
    public String walletAmount;

    public ExchangeIntegralBean() {

    }

    public String getIntegralAmount() {
        return integralAmount;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public boolean isExchangeStatus() {
        return exchangeStatus;
    }

    public void setExchangeStatus(boolean exchangeStatus) {
        this.exchangeStatus = exchangeStatus;
    }

    public void setIntegralAmount(String integralAmount) {
        this.integralAmount = integralAmount;
    }

    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    @Override
    public String toString() {
        return "ExchangeIntegralBean{" +
                "exchangeStatus=" + exchangeStatus +
                ", integralAmount='" + integralAmount + '\'' +
                ", walletAmount='" + walletAmount + '\'' +
                '}';
    }
}
