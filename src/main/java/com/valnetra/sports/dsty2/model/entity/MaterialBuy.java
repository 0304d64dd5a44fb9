package com.valnetra.sports.dsty2.model.entity;

/**
 * MaterialBuy: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialBuy {
    private String createdDate;
    private String nickName;
    private String price;

    public String getCreatedDate() {
        return createdDate;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPrice() {
        return price;
    }
}
