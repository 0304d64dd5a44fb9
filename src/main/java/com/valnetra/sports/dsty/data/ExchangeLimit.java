package com.valnetra.sports.dsty.data;

/**
 * ExchangeLimit: data bean (Gson) with the fields its callers read and write.
 */
public class ExchangeLimit {
    private String exchangeRate;

    public String getExchangeRate() {
        return exchangeRate;
    }
}
