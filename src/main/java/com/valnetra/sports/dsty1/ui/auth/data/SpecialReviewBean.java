/*
 * Holds one special-review submission: name, ID card, phone, bank card and bank name, image URLs,
 * a code, a type and a review status. It has no logic; callers fill it through the setters and
 * read it back through the getters.
 */
package com.valnetra.sports.dsty1.ui.auth.data;

/**
 * SpecialReviewBean: data bean (Gson) with the fields its callers read and write.
 */
public class SpecialReviewBean {
    private String bankCard;
    private String bankName;
    private String id;
    private String idCard;
    private String idUrl;
    private String imgUrl;
    private String name;
    private String phoneNum;
    /**
     * Has a getter but no setter, so callers can only read the status the bean was filled with.
     */
    private int reviewStatus;
    /**
     * Has a setter but no getter, so callers can set the value but never read it back through this
     * class.
     */
    private String submitType;
    /**
     * One of the fields with both a setter and a getter, unlike reviewStatus.
     */
    private int type;
    private String code;

    public String getBankCard() {
        return bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdUrl() {
        return idUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdUrl(String idUrl) {
        this.idUrl = idUrl;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
