/*
 * Binds each MicroVideo to a video item: like, comment and share counts, an owner-only delete icon
 * versus a more menu, the author's avatar, nickname and follow state, and the title. A
 * GestureDetector given through setGestureDetector is attached to the row's gesture layout on each
 * bind, so it should be set before rows are bound. Taps on the action views are not handled here.
 * They are registered as child clicks, so the adapter's item child click listener receives them.
 */
package com.valnetra.sports.micro_video.adapter;

import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.widget.FollowLayout;
import com.valnetra.sports.micro_video.bean.MicroVideo;
import com.valnetra.sports.micro_video.widget.MyRelativeLayout;
import com.dueeeke.videoplayer.player.DKVideoView;

import app.content.CountFormatter;
import app.imageloader.Navigator;
import resources.LayoutIds;
import resources.StringIds;
import resources.ViewIds;

import java.util.List;

import util.ImageLoader;

/**
 * 短视频Adapter
 */
public class MicroVideoAdapter extends BaseQuickAdapter<MicroVideo, BaseViewHolder> {
    /**
     * Null until setGestureDetector runs, so rows bound before then get null attached.
     */
    private GestureDetector gestureDetector;

    public MicroVideoAdapter(@Nullable List<MicroVideo> data) {
        super(LayoutIds.item_micro_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroVideo item, int position) {

        MyRelativeLayout layout = helper.getView(ViewIds.rl_gesture);
        // The gesture layout may be absent from the row, hence the null check.
        if (layout != null) layout.setGestureDetector(gestureDetector);
        ImageView likeImg =  helper.getView(ViewIds.iv_like);
        TextView tvLikeCount =  helper.getView(ViewIds.tv_like_count);
        TextView tvCommentCount =  helper.getView(ViewIds.tv_comment_count);
        LinearLayout loMore =  helper.getView(ViewIds.lo_more);
        TextView tvShareCount =  helper.getView(ViewIds.tv_share_count);

        ImageView ivDelete =  helper.getView(ViewIds.iv_delete);

        ImageView ivHeadImg =  helper.getView(ViewIds.iv_head_img);
        TextView tvNickname =  helper.getView(ViewIds.tv_nickname);
        FollowLayout ivFavorites =  helper.getView(ViewIds.follow_layout);
        ivFavorites.setTextTheme(2);
        TextView tvTitle =  helper.getView(ViewIds.tv_title);

        DKVideoView vv =  helper.getView(ViewIds.video_view);
        vv.getVideoBgView();

        likeImg.setSelected(item.isLike());

        //点赞数
        if (NumberUtils.parseNumber(item.getLikeCount()) > 0) {
            // Only a count that parses above zero is shown as a number. For example, likeCount "0"
            // shows the like label text instead, and the comment and share counts below follow the
            // same rule.
            tvLikeCount.setText(CountFormatter.formatCount(item.getLikeCount()));
        } else {
            tvLikeCount.setText(ResourceUtils.getString(StringIds.text_like));
        }

        //评论数
        if (NumberUtils.parseNumber(item.getCommentCount()) > 0) {
            tvCommentCount.setText(CountFormatter.formatCount( item.getCommentCount()));
        } else {
            tvCommentCount.setText(ResourceUtils.getString(StringIds.text_comment));
        }

        //转发数
        if (NumberUtils.parseNumber(item.getSharesCount()) > 0) {
            tvShareCount.setText(CountFormatter.formatCount( item.getSharesCount()));
        } else {
            tvShareCount.setText(ResourceUtils.getString(StringIds.text_share));
        }

        // The video's own author sees the delete icon and no more menu, and everyone else sees the
        // reverse.
        if (Navigator.isCurrentUser(item.getUserId())) {
            ivDelete.setVisibility(View.VISIBLE);
            loMore.setVisibility(View.GONE);

        } else {
            ivDelete.setVisibility(View.GONE);
            loMore.setVisibility(View.VISIBLE);
        }

        //加载头像
        ImageLoader.loadAvatar(mContext, item.getUser().getHeadImgUrl(), ivHeadImg);
        // getUser never returns null because it substitutes an empty user, so a video without user
        // data binds empty strings for the avatar and nickname instead of throwing.
        tvNickname.setText(item.getUser().getNickname());

        ivFavorites.setSelected(item.getUser().isAttentionStatus());

        //加载标题
        tvTitle.setText(item.getTitle());

        // Registering these child ids makes BaseQuickAdapter route taps on them to its item child
        // click listener along with the row position.
        helper.addOnClickListener(ViewIds.iv_comment, ViewIds.iv_share, ViewIds.iv_delete, ViewIds.iv_head_img, ViewIds.tv_nickname, ViewIds.iv_like, ViewIds.follow_layout);
    }

    /**
     * Rows that are already bound keep the earlier detector until they are rebound.
     */
    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
}
