package com.valnetra.sports.dsty1.widget;

import post.PostBean;

/**
 * Tap on a post of {@link BestPostsItemView}: the post and its position within its page.
 */
public interface ItemClickListener {

    void onItemClick(PostBean post, int position);
}
