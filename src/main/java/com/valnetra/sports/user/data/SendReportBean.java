package com.valnetra.sports.user.data;

import java.util.List;

/**
 * SendReportBean: data bean (Gson) with the fields its callers read and write.
 */
public class SendReportBean {
    private long userId;
    private List<Long> reasonIds;
    private String content;
    private List<String> images;

    public SendReportBean(long userId, List<Long> reasonIds, String content, List<String> images) {
        this.userId = userId;
        this.reasonIds = reasonIds;
        this.content = content;
        this.images = images;
    }
}
