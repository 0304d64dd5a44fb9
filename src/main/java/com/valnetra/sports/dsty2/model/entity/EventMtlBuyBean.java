package com.valnetra.sports.dsty2.model.entity;

/**
 * EventMtlBuyBean: data bean (Gson) with the fields its callers read and write.
 */
public class EventMtlBuyBean {
    private String proId;
    private String price;
    private String userId;

    public String getProId() {
        return proId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
