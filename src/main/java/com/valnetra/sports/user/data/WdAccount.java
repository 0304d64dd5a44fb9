/*
 * Holds six string values that are exposed only through getters. The class has no setters and no
 * constructor that takes arguments, so each field stays null until something fills it by
 * reflection.
 */
package com.valnetra.sports.user.data;

/**
 * WdAccount: data bean (Gson) with the fields its callers read and write.
 */
public class WdAccount {
    private String account;
    private String bankName;
    private String bankType;
    private String id;
    private String idCard;
    private String name;

    public String getAccount() {
        return account;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankType() {
        return bankType;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getName() {
        return name;
    }
}
