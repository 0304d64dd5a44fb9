/*
 * Shows collected posts with PostReleaseAdapter's binding but its own item layout and view ids,
 * grouping rows by formatted creation date. bindFollowView hides the follow button and sets each
 * row's bottom margin: 0 where the next row starts a new date or the list ends, and dp_5 between
 * rows of the same date.
 */
package com.valnetra.sports.dsty1.ui.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.personal.adapter.community.PostReleaseAdapter;
import com.valnetra.sports.dsty1.ui.personal.vm.community.PostPersonalCollectionPresenter;

import java.util.List;

import app.resources3.DimenRes;
import app.resources3.IdRes;

public class PostCollectionAdapter extends PostReleaseAdapter {


    public PostCollectionAdapter(Context context, List<CommunityPost> data) {
        super(context, data);
        // Overwrites the inherited layout and view-id fields with those of pp_post_collection_item
        // after the parent constructor has run.
        mLayoutResId = R.layout.pp_post_collection_item;
        avatarId = R.id.user_avatar;
        nicknameId = R.id.user_nickname;
        userInfoId = R.id.user_info_layout;
        moreId = R.id.more_block_layout;
        likeId = R.id.like_layout;
        replyId = R.id.post_comment_layout;
        videoId = R.id.video_player;
    }

    @Override
    protected void bindFollowView(BaseViewHolder holder, CommunityPost communityPost, int position) {
        TextView followBtnTv = holder.getView(IdRes.tv_follow_btn);
        if (followBtnTv != null) {
            followBtnTv.setVisibility(View.GONE);
        }

        try {
            // The formatted date is cached on the post in tempDate, so formatPostDate runs once
            // per post; the next row's date is filled the same way below.
            if (TextUtils.isEmpty(communityPost.getTempDate())) {
                communityPost.setTempDate(PostPersonalCollectionPresenter.formatPostDate(communityPost.getCreatedDate()));
            }
            boolean next = false;
            if (null != getData()) {
                int size = getData().size();
                if (getData().size() > position + 1) {
                    CommunityPost nextItem = getData().get(position + 1);
                    if (nextItem != null) {
                        if (TextUtils.isEmpty(nextItem.getTempDate())) {
                            nextItem.setTempDate(PostPersonalCollectionPresenter.formatPostDate(nextItem.getCreatedDate()));
                        }
                        next = !nextItem.getTempDate().equals(communityPost.getTempDate());
                    }
                } else {
                    // The last row counts as a date change, so it gets no bottom margin.
                    next = true;
                }
            }
            // The cast assumes RecyclerView params; if anything in this block throws, the margin
            // is left as it was.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (next) {
                layoutParams.bottomMargin = 0;
            } else {
                layoutParams.bottomMargin = (int) holder.itemView.getResources().getDimension(DimenRes.dp_5);
            }
            holder.itemView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
