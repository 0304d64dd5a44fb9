/*
 * List response of CommunityPostList items carrying an extra createdDate string.
 */
package com.valnetra.sports.user.entity;

import com.valnetra.sports.common.data.bean.ResponseListBean;

public class CommunityPost extends ResponseListBean<CommunityPostList> {

    String createdDate;
}
