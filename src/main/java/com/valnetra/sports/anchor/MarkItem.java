package com.valnetra.sports.anchor;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MarkItem implements Serializable {
    private String img;
    private int place;

    public String getImg() {
        return img;
    }

    public int getPlace() {
        return place;
    }
}
