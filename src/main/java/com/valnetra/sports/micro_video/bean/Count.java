package com.valnetra.sports.micro_video.bean;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class Count implements Serializable {
    public Count() {
    }

    public Count(int count, int type) {
        this.count = count;
        this.type = type;
    }

    private int count;
    private int type;

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
}
