package com.valnetra.sports.dsty1.ui.community.bean;

/**
 * DeleteTopicDetial: data bean (Gson) with the fields its callers read and write.
 */
public class DeleteTopicDetial {
    private String topicId;
    private int type;

    public DeleteTopicDetial(int type, String topicId) {
        this.type = type;
        this.topicId = topicId;
    }

    public String getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
    }
}
