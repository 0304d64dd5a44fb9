package com.valnetra.sports.dsty1.ui.home.bean;

import java.util.List;

/**
 * SonCommentBeanList: data bean (Gson) with the fields its callers read and write.
 */
public class SonCommentBeanList {
    private CommentBean sonComments;

    public CommentBean getSonComments() {
        return sonComments;
    }
}
