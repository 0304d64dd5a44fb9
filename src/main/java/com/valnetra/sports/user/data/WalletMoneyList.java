package com.valnetra.sports.user.data;

import java.util.List;

/**
 * WalletMoneyList: data bean (Gson) with the fields its callers read and write.
 */
public class WalletMoneyList {
    private String money;
    private boolean select;

    public WalletMoneyList(String money, boolean select) {
        this.money = money;
        this.select = select;
    }

    public String getMoney() {
        return money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
