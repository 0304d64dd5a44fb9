package com.valnetra.sports.dsty1.ui.personal.bean.community;

import com.valnetra.sports.dsty1.data.CommunityPost;

/**
 * PostReleaseList: data bean (Gson) with the fields its callers read and write.
 */
public class PostReleaseList extends com.valnetra.sports.common.data.bean.ResponseListBean<CommunityPost> {
}
