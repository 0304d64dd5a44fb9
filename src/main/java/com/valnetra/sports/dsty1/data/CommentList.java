package com.valnetra.sports.dsty1.data;

import com.valnetra.sports.common.data.bean.ResponseListBean;

/**
 * CommentList: data bean (Gson) with the fields its callers read and write.
 */
public class CommentList extends ResponseListBean<CommitBean> {
}
