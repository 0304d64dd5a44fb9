/*
 * Wraps the hot-circle list as a single feed row, so the whole strip sits in the same list as
 * ordinary posts.
 */
package com.valnetra.sports.dsty1.ui.community.data;

import com.valnetra.sports.circle.model.entity.CircleHotItemBean;

import java.util.List;

import feed.FeedItem;

/**
 * CommunityHotCircle: the hot-circle strip of the community feed (row type 0).
 */
public class CommunityHotCircle implements FeedItem {
    private List<CircleHotItemBean> hotCircleList;

    public CommunityHotCircle(List<CircleHotItemBean> hotCircleList) {
        this.hotCircleList = hotCircleList;
    }

    public List<CircleHotItemBean> getHotCircleList() {
        return hotCircleList;
    }

    @Override
    public int getItemType() {
        // Row type 0 keeps this strip apart from the best-posts strip, which reports 1.
        return 0;
    }
}
