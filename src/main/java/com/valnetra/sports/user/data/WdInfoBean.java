package com.valnetra.sports.user.data;

/**
 * WdInfoBean: data bean (Gson) with the fields its callers read and write.
 */
public class WdInfoBean {
    public String adWAmount;
    public int adWNum;
    public String drawQuotaMonth;
    public String drawTimesMonth;
}
