package com.valnetra.sports.dsty1.ui.community.bean;

import com.valnetra.sports.dsty1.data.CommunityPost;

/**
 * Play info of community post lists: video, content as title and the post image as thumbnail.
 */
public class CommunityPlayInfo extends PlayInfo {

    @Override
    public String getVideoUrl(Object item) {
        return item instanceof CommunityPost ? ((CommunityPost) item).getVideoUrl() : null;
    }

    @Override
    public String getTitle(Object item) {
        return item instanceof CommunityPost ? ((CommunityPost) item).getContent() : null;
    }

    @Override
    public String getThumbUrl(Object item) {
        return item instanceof CommunityPost ? ((CommunityPost) item).getImgUrl() : null;
    }
}
