package com.valnetra.sports.baselib.data.live.data.itemdata;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class TheHornItem implements Serializable {
    private String content;
    private String createdDate;
    private String type;

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getType() {
        return type;
    }
}
