/*
 * Binds Follow entries into rows with a 50dp avatar, anchor and author tags, the name, fans and
 * post counts, and a FollowLayout with three states. The caller supplies the layout resource, and
 * views are looked up through itemView.findViewById on every bind. isCurrentUser compares the
 * row's user id with UserManager.getUid() to hide the follow control on the signed-in user's own
 * row. The row position is checked against getData() to hide the divider on the last row.
 */
package com.valnetra.sports.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.widget.FollowLayout;
import com.valnetra.sports.user.data.Follow;

import res.DimenIds;
import app.drawables.IdRes;

import com.valnetra.sports.baselib.utils.ResourceUtils;

import com.valnetra.sports.common.manager.UserManager;

import app.drawables.StringIds;

import util.ImageLoader;

public class FollowAdapter extends BaseQuickAdapter<Follow, BaseViewHolder> {

    /**
     * No data list is passed here, so the adapter starts empty until data reaches it through the
     * base adapter.
     */
    public FollowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Follow item, int position) {
        ImageView mHead = helper.itemView.findViewById(IdRes.follow_avatar);
        ImageView mTagView = helper.itemView.findViewById(IdRes.anchor_tag);
        ImageView mTagOfficeView = helper.itemView.findViewById(IdRes.author_tag);
        TextView mTvName = helper.itemView.findViewById(IdRes.follow_nickname);
        TextView mTvCount = helper.itemView.findViewById(IdRes.follow_count);
        FollowLayout followLayout = helper.itemView.findViewById(IdRes.follow);
        followLayout.setTextTheme(1);
        View bottomLine = helper.itemView.findViewById(IdRes.bottom_line);
        ImageLoader.loadSized(mContext, item.getHeadImgUrl(), mHead,
                (int) ResourceUtils.dpToPx(DimenIds.dp_50),
                (int) ResourceUtils.dpToPx(DimenIds.dp_50));

        // Both tag branches set the visibility explicitly, so a recycled row drops tags from its
        // previous item.
        if (item.getIsAnchor()) {
            mTagView.setVisibility(View.VISIBLE);
        } else {
            mTagView.setVisibility(View.GONE);
        }

        if (item.getIsAuthor()) {
            mTagOfficeView.setVisibility(View.VISIBLE);
        } else {
            mTagOfficeView.setVisibility(View.GONE);
        }
        mTvName.setText(item.getNickname());

        // Status 3 needs both the mutual flag and attention. Otherwise it is 2 when following and
        // 1 when not, so a mutual flag without attention falls to 1.
        if (item.isMutualConcern() && item.getIsAttention()) {
            followLayout.setFollowStatus(3);
        } else {
            followLayout.setFollowStatus(item.getIsAttention() ? 2 : 1);
        }
        // The counts are concatenated as the getters return them, with no number formatting.
        mTvCount.setText(ResourceUtils.getString(StringIds.follow_fans_label) + item.getFansCount()
                + ResourceUtils.getString(StringIds.follow_post_label) + item.getPostCount());
        helper.addOnClickListener(IdRes.follow);
        // Prefixing "" turns the id into a string for isCurrentUser.
        followLayout.setVisibility(isCurrentUser("" + item.getUserId()) ? View.GONE : View.VISIBLE);
        // Only the last position has its divider INVISIBLE, which keeps the space; with 5 items,
        // position 4 hides the line.
        bottomLine.setVisibility(getData().size() - 1 == position ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Returns true only when the uid is nonzero and its decimal string equals userId exactly. An
     * empty userId or a uid of 0 returns false.
     */
    private boolean isCurrentUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        long uid = UserManager.getUid();
        if (uid == 0) {
            return false;
        }
        if (String.valueOf(uid).equals(userId)) {
            return true;
        }
        return false;
    }
}
