package com.valnetra.sports.user.data;

/**
 * WdData: data bean (Gson) with the fields its callers read and write.
 */
public class WdData {
    private String leftAmount;

    public String getLeftAmount() {
        return leftAmount;
    }
}
