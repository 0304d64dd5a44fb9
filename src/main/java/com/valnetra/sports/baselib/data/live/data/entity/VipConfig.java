/*
 * Groups the nobility tiers, the user's current nobility and three balance figures for the VIP
 * page, all exposed by read-only getters.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import com.valnetra.sports.baselib.data.live.UserVipInfo;
import java.util.List;

/**
 * VIP page configuration: the nobility tiers, the user's balances and current nobility.
 */
public class VipConfig {
    private List<VipData> list;
    private UserVipInfo nobility;
    /**
     * The three balances are kept as text, and nothing here checks or computes how they relate.
     */
    private String balance;
    private String topUpBalance;
    private String unTopUpBalance;

    public List<VipData> getList() {
        return list;
    }

    public UserVipInfo getNobility() {
        return nobility;
    }

    public String getBalance() {
        return balance;
    }

    public String getTopUpBalance() {
        return topUpBalance;
    }

    public String getUnTopUpBalance() {
        return unTopUpBalance;
    }
}
