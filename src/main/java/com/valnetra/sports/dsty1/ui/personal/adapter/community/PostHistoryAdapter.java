package com.valnetra.sports.dsty1.ui.personal.adapter.community;

import android.content.Context;

import androidx.annotation.Nullable;

import com.valnetra.sports.R;
import com.valnetra.sports.dsty1.data.CommunityPost;

import java.util.List;

/**
 * Rows of the posts a user viewed: the post rows of {@link PostReleaseAdapter} with the ids the
 * history page listens to (avatar_view, nickname_view, user_info_view, more_view, like_view,
 * share_view, comment_view, video_view).
 */
public class PostHistoryAdapter extends PostReleaseAdapter {

    public PostHistoryAdapter(Context context, @Nullable List<CommunityPost> data) {
        super(context, R.layout.pp_post_history_item, data);
        avatarId = R.id.avatar_view;
        nicknameId = R.id.nickname_view;
        userInfoId = R.id.user_info_view;
        moreId = R.id.more_view;
        likeId = R.id.like_view;
        shareId = R.id.share_view;
        replyId = R.id.comment_view;
        videoId = R.id.video_view;
    }
}
