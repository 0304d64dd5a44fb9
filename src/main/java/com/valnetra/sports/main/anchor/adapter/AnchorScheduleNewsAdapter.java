/*
 * Binds news rows with a title, an image, a video flag for media type 1 and a comment count, and
 * hides the divider under the last data row.
 */
package com.valnetra.sports.main.anchor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.anchor.data.AnchorScheduleNews;

import app.resources2.ColorIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import util.ImageLoader;

/**
 * @desc 赛程新闻列表适配器
 */
public class AnchorScheduleNewsAdapter extends BaseQuickAdapter<AnchorScheduleNews, BaseViewHolder> {
    protected AnchorScheduleNewsAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorScheduleNews item, int position) {
        helper.setText(ViewIds.tv_title, item.getTitle());
        ImageView imgUrl = helper.getView(ViewIds.iv_news_image);
        ImageLoader.loadImage(mContext, item.getImgUrl(), imgUrl);
        // 1-有视频
        helper.getView(ViewIds.iv_video_flag).setVisibility(item.getMediaType() == 1 ? View.VISIBLE : View.GONE);
        // 设置评论数
        ImageView messageIcon = helper.getView(ViewIds.iv_comment_icon);
        TextView messageCount = helper.getView(ViewIds.tv_comment_count);
        int count = item.getCommentCount();
        // 99或者99以上变红色
        if (count >= 99) {
            messageIcon.setImageResource(ResourceIds.ic_comment_hot);
            messageCount.setTextColor(ContextCompat.getColor(mContext, ColorIds.color_ef4d4d));
        } else {
            messageIcon.setImageResource(ResourceIds.ic_comment);
            messageCount.setTextColor(ContextCompat.getColor(mContext, ColorIds.color_999999));
        }
        // 大于0显示数字，否则显示“评论”文本
        String commentCount = count > 0 ? "" + count : "评论";
        messageCount.setText(commentCount);
        // 最后一个条横线隐藏，其他条显示
        View viewById = helper.getView(ViewIds.view_divider);
        // getItemCount includes header rows, so the header count is removed to find the last data
        // index; with one header and five items the count is 6 and the divider hides at position
        // 4.
        if (position == (getItemCount() - 1 - getHeaderLayoutCount())) {
            viewById.setVisibility(View.GONE);
        } else {
            viewById.setVisibility(View.VISIBLE);
        }
    }
}
