package com.valnetra.sports.dsty1.ui.community.data;

import java.util.List;

import feed.FeedItem;
import post.PostBean;

/**
 * CommunityBestPostList: the best-posts strip of the community feed (row type 1).
 */
public class CommunityBestPostList implements FeedItem {
    private List<PostBean> bestPosts;

    public List<PostBean> getBestPosts() {
        return bestPosts;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
