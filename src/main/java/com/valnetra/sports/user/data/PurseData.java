/*
 * Gson model of a wallet record whose fields are all strings. Getters do not return raw values:
 * balance passes through StringUtils.formatMoney and every other field through
 * ListUtils.orDefault. Setters store what they are given, so the conversion happens only on read.
 */
package com.valnetra.sports.user.data;

import com.valnetra.sports.baselib.utils.ListUtils;
import com.google.gson.annotations.SerializedName;

import util.StringUtils;

/**
 * 钱包
 */
public class PurseData {

    /**
     * id : 钱包id
     * userId : 用户id
     * balance : 钱包余额
     * password : 钱包密码
     * adToBeS : 待结清/待结算
     * adS : 已结清/已结算
     * adWThreshold : 提现预留
     * walletBalance : 钱包余额
     */
    @SerializedName("balance")
    private String balance;
    @SerializedName("id")
    private String id;
    @SerializedName("password")
    private String password;
    @SerializedName("adS")
    private String adS;
    @SerializedName("adToBeS")
    private String adToBeS;
    @SerializedName("userId")
    private String userId;
    @SerializedName("walletBalance")
    private String walletBalance;
    @SerializedName("adWThreshold")
    private String adWThreshold;


    /**
     * The only getter that formats as money; walletBalance goes through orDefault instead, so the
     * two can show the same raw value differently.
     */
    public String getBalance() {
        return StringUtils.formatMoney(balance);
    }

    public String getId() {
        return ListUtils.orDefault(id);
    }

    public String getPassword() {
        return ListUtils.orDefault(password);
    }

    /**
     * Getter and setter names do not match the JSON keys: St maps to adS, ToBeSt to adToBeS, and
     * WdThreshold to adWThreshold.
     */
    public String getSt() {
        return ListUtils.orDefault(adS);
    }

    public String getToBeSt() {
        return ListUtils.orDefault(adToBeS);
    }

    public String getUserId() {
        return ListUtils.orDefault(userId);
    }

    public String getWalletBalance() {
        return ListUtils.orDefault(walletBalance);
    }

    public String getWdThreshold() {
        return ListUtils.orDefault(adWThreshold);
    }

    /**
     * Setters keep the raw string, so getBalance formats it again on every call.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSt(String adS) {
        this.adS = adS;
    }

    public void setToBeSt(String adToBeS) {
        this.adToBeS = adToBeS;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public void setWdThreshold(String adWThreshold) {
        this.adWThreshold = adWThreshold;
    }
}
