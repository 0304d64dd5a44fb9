package com.valnetra.sports.dsty1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * SonCommentList: data bean (Gson) with the fields its callers read and write.
 */
public class SonCommentList {
    private CommitBean parent;
    private CommitBeanList sonComments;

    public CommitBean getParent() {
        return parent;
    }

    public CommitBeanList getSonComments() {
        return sonComments;
    }
}
