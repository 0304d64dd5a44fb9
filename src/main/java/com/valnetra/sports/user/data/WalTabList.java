/*
 * Gson bean for one wallet tab: channel details, amount limits and its moneyList, plus a select
 * flag the UI can toggle.
 */
package com.valnetra.sports.user.data;

import java.util.List;

/**
 * WalTabList: data bean (Gson) with the fields its callers read and write.
 */
public class WalTabList {
    private String channelId;
    private int isCustomize;
    private String logoUrl;
    private int maxAmount;
    private int minAmount;
    /**
     * The only field with a setter, so it can be flipped locally; Gson also fills it when the JSON
     * has a select key.
     */
    private boolean select;
    private String showName;
    /**
     * Read through replayMoneyList rather than a getMoneyList getter.
     */
    private List<WalletMoneyList> moneyList;

    public String getChannelId() {
        return channelId;
    }

    public int getIsCustomize() {
        return isCustomize;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * minAmount and maxAmount are ints, and nothing here checks that min stays at or below max.
     */
    public int getMaxAmount() {
        return maxAmount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getShowName() {
        return showName;
    }

    public List<WalletMoneyList> replayMoneyList() {
        return moneyList;
    }
}
