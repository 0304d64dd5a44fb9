package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class LuckyPkg implements Serializable {
    private long id;
    private String amount;
    private String duration;
    private String nickname;

    public long getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getDuration() {
        return duration;
    }

    public String getNickname() {
        return nickname;
    }
}
