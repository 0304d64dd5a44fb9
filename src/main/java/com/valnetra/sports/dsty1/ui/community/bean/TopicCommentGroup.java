package com.valnetra.sports.dsty1.ui.community.bean;

import com.valnetra.sports.dsty1.data.CommunityPost;

/**
 * A topic (the parent post) as shown at the top of its detail page.
 */
public class TopicCommentGroup {
    private CommunityPost parent;

    public CommunityPost getParent() {
        return parent;
    }

    public void setParent(CommunityPost parent) {
        this.parent = parent;
    }
}
