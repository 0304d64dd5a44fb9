package com.valnetra.sports.dsty1.ui.community.bean;

import com.valnetra.sports.dsty1.data.CommunityPost;

/**
 * TopicCommentList: data bean (Gson) with the fields its callers read and write.
 */
public class TopicCommentList {
    private CommunityPost parent;
    private TopicComment son;

    public CommunityPost getParent() {
        return parent;
    }

    public TopicComment getSon() {
        return son;
    }
}
