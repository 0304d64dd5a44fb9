package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AttentionResultBean implements Serializable {
    private String maxNum;
    private String num;

    public String getMaxNum() {
        return maxNum;
    }

    public String getNum() {
        return num;
    }
}
