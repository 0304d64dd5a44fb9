package com.valnetra.sports.dsty1.widget;

import com.valnetra.sports.common.data.bean.VoteItem;

/**
 * Called when an option of a vote is tapped; item is what the vote belongs to (the vote itself or
 * its post).
 */
public interface OnVoteItemClickListener<T> {
    void onVoteItemClick(VoteLayout layout, T item, VoteItem voteItem);
}
