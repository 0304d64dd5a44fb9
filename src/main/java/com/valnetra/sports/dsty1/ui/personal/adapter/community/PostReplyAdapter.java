package com.valnetra.sports.dsty1.ui.personal.adapter.community;

import android.content.Context;

import androidx.annotation.Nullable;

import com.valnetra.sports.R;
import com.valnetra.sports.dsty1.data.CommunityPost;

import java.util.List;

/**
 * Rows of a user's replies: author line, the reply's content and its like count. The like button
 * (r5w) and the more button (fw) reach the item child click listener.
 */
public class PostReplyAdapter extends PostReleaseAdapter {

    public PostReplyAdapter(@Nullable List<CommunityPost> data, Context context) {
        super(context, R.layout.pp_post_reply_item, data);
        avatarId = R.id.pp_reply_avatar;
        nicknameId = R.id.pp_reply_nickname;
        moreId = R.id.fw;
        likeId = R.id.r5w;
        shareId = 0;
        replyId = 0;
    }

    /** Turns paging of the list on or off. */
    public void setLoadMoreEnabled(boolean enabled) {
        setEnableLoadMore(enabled);
    }
}
