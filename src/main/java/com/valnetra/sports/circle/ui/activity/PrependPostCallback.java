/*
 * Inserts a freshly cloned post into CircleDetailFragment's list with view type 2. When the list
 * already has rows, the post goes in at index 0 and the list is redrawn. When the list is empty,
 * the fragment's placeholder content is shown and the post is appended.
 */
package com.valnetra.sports.circle.ui.activity;

import androidx.annotation.Nullable;

import com.valnetra.sports.common.baserx.CloneCallback;
import com.valnetra.sports.dsty1.data.CommunityPost;

/**
 * 克隆帖子对象后插入帖子列表
 */
class PrependPostCallback implements CloneCallback<CommunityPost> {

    final CircleDetailFragment fragment;

    @Override
    public void onSuccess(@Nullable CommunityPost created) {
        // A null clone is ignored.
        if (created != null) {
            created.setItemViewType(2);

            int result;
            // -1 marks an empty or missing list, and 0 is the insert position when rows exist.
            if (fragment.adapter.getData() == null || fragment.adapter.getData().size() <= 0) {
                result = -1;
            } else {
                result = 0;
            }

            if (result > -1) {
                fragment.adapter.addData(result, created);

                // 显示第一个
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.showPlaceholderContent();
                fragment.adapter.addData(created);
            }
        }
    }

    PrependPostCallback(CircleDetailFragment fragment) {
        this.fragment = fragment;
    }
}
