/*
 * Collects seven string values for a request through setters only. Nothing in the class reads them
 * back, so they are used only by whatever serializes the object reflectively. Any setter that is
 * never called leaves its field null.
 */
package com.valnetra.sports.user.data;

/**
 * WdAccountReqBody: data bean (Gson) with the fields its callers read and write.
 */
public class WdAccountReqBody {
    private String account;
    private String bankName;
    private String bankType;
    private String code;
    private String name;
    private String id;
    private String idCard;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
