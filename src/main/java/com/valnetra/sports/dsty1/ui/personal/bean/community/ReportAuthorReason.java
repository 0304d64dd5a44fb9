/*
 * Carries one reason a user can pick when reporting, plus the report's text and the comment
 * (entity) or post (topic) it concerns. TipOffAdapter reads only the reason.
 */
package com.valnetra.sports.dsty1.ui.personal.bean.community;

import com.valnetra.sports.dsty1.data.CommitBean;
import com.valnetra.sports.dsty1.data.CommunityPost;

/**
 * ReportAuthorReason: data bean (Gson) with the fields its callers read and write.
 */
public class ReportAuthorReason {
    private String content;
    private CommitBean entity;
    /**
     * Has a getter but no setter, so only field-level filling such as Gson sets it; otherwise it
     * stays 0.
     */
    private int id;
    private String reason;
    private CommunityPost topic;

    public String getContent() {
        return content;
    }

    public CommitBean getEntity() {
        return entity;
    }

    public void setEntity(CommitBean entity) {
        this.entity = entity;
    }

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public void setTopic(CommunityPost topic) {
        this.topic = topic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public CommunityPost getTopic() {
        return topic;
    }
}
