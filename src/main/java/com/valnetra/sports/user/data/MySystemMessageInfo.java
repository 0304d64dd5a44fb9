package com.valnetra.sports.user.data;

import java.io.Serializable;

/**
 * MySystemMessageInfo: data bean (Gson) with the fields its callers read and write.
 */
public class MySystemMessageInfo implements Serializable {
    private String content;
    private String createdDate;

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
