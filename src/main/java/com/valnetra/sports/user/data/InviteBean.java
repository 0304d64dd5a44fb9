/*
 * Holds an invite summary parsed by Gson: a count, two money amounts, an invite link and one more
 * total, each read from the JSON key named in its annotation. It extends BaseBean and implements
 * Serializable, and has only plain getters and setters.
 */
package com.valnetra.sports.user.data;

import com.valnetra.sports.common.base.template.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InviteBean extends BaseBean implements Serializable {

    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("alreadyMoney")
    private int alreadyMoney;
    @SerializedName("totalMoney")
    private int totalMoney;
    @SerializedName("inviteUrl")
    private String inviteUrl;
    /**
     * Gson fills this from the "adTotalC" key, because the annotation, not the field name, decides
     * the key.
     */
    @SerializedName("adTotalC")
    private int adTotalC;

    public int getAlreadyMoney() {
        return alreadyMoney;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    /**
     * Under the name TotalCommiss this getter and its setter read and write adTotalC, which keeps
     * the JSON key "adTotalC".
     */
    public int getTotalCommiss() {
        return adTotalC;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setAlreadyMoney(int alreadyMoney) {
        this.alreadyMoney = alreadyMoney;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public void setTotalCommiss(int adTotalC) {
        this.adTotalC = adTotalC;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

}
