/*
 * Holds a user's VIP state, badge, expiry, related anchor and chat, and three balances, all as
 * plain fields with getters and setters. Besides direct filling, buildUserVipInfoByChatMsgBody
 * derives only sorted and vip from a chat message and leaves every other field null.
 */
package com.valnetra.sports.baselib.data.live;

import java.io.Serializable;

/**
 * A user's nobility (VIP) state and balances as shown on the VIP page.
 */
public class UserVipInfo implements Serializable {
    private boolean vip;
    private String name;
    private String badgeUrl;
    private String expireDate;
    /**
     * sorted holds a level as text; the builder treats "0" and "" as not VIP.
     */
    private String sorted;
    private String anchorId;
    private String anchorName;
    private String chatId;
    /**
     * The three balances are strings, so callers parse them before any arithmetic.
     */
    private String balance;
    private String topUpBalance;
    private String unTopUpBalance;

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getSorted() {
        return sorted;
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTopUpBalance() {
        return topUpBalance;
    }

    public void setTopUpBalance(String topUpBalance) {
        this.topUpBalance = topUpBalance;
    }

    public String getUnTopUpBalance() {
        return unTopUpBalance;
    }

    public void setUnTopUpBalance(String unTopUpBalance) {
        this.unTopUpBalance = unTopUpBalance;
    }

    /** The nobility of a chat message's sender (level taken from the message's noble level). */
    public static UserVipInfo buildUserVipInfoByChatMsgBody(ChatMsgBody body) {
        UserVipInfo info = new UserVipInfo();
        // A null body gives an object with vip false and sorted null.
        if (body != null) {
            // For a nobleLevel of null, sorted becomes "0"; for "3" it stays "3". So sorted is
            // never null after this line.
            info.sorted = body.getNobleLevel() == null ? "0" : body.getNobleLevel();
            // Traced: "3" gives vip true, while "0" and "" give false. isEmpty cannot throw here
            // because sorted was set just above.
            info.vip = !"0".equals(info.sorted) && !info.sorted.isEmpty();
        }
        return info;
    }
}
