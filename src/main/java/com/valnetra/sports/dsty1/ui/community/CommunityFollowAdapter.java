/*
 * Reuses the hot feed adapter's three row types and bindings unchanged for a supplied feed list.
 */
package com.valnetra.sports.dsty1.ui.community;

import java.util.List;

import feed.FeedItem;

public class CommunityFollowAdapter extends CommunityHotAdapter {

    public CommunityFollowAdapter(List<FeedItem> data) {
        super(data);
    }

}
