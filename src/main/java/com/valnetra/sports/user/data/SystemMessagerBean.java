package com.valnetra.sports.user.data;

/**
 * SystemMessagerBean: data bean (Gson) with the fields its callers read and write.
 */
public class SystemMessagerBean {
    private String content;
    private String createTs;
    private String title;

    public String getContent() {
        return content;
    }

    public String getCreateTs() {
        return createTs;
    }

    public String getTitle() {
        return title;
    }
}
