package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class LuckyPkgResult implements Serializable {
    private String qz;
    private boolean receiver;

    public String getQz() {
        return qz;
    }

    public boolean isReceiver() {
        return receiver;
    }
}
