/*
 * Shows collected posts with PostReleaseAdapter's binding in a compact form: the follow button is
 * hidden and content views are compacted. convert hides the divider where the next row has a
 * different post date. Taps on the video cover go to the item-child click listener with a
 * header-adjusted position.
 */
package com.valnetra.sports.dsty1.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.personal.adapter.community.PostReleaseAdapter;
import com.valnetra.sports.dsty1.widget.CommunityContentView;

import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;

import app.news.api.NewsApi;

public class PostCollection2Adapter extends PostReleaseAdapter {

    private NewsApi helper = new NewsApi();

    public PostCollection2Adapter(Context context, @Nullable List<CommunityPost> data) {
        super(context, LayoutRes.item_post_collection2, data);
    }

    @Override
    protected void bindFollowView(BaseViewHolder holder, CommunityPost communityPost, int position) {
        TextView followBtnTv = holder.getView(IdRes.tv_follow_btn);
        if (followBtnTv != null) {
            followBtnTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindContentView(CommunityContentView communityContentView,final CommunityPost item) {
        super.bindContentView(communityContentView, item);
        // Runs after the parent has filled the content view, so it acts on the bound content.
        communityContentView.compact();
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityPost item, int position) {
        super.convert(holder, item, position);
        try {
            // next stays false on the last row or when the data list is null, so those rows keep
            // the divider.
            boolean next = false;
            if (null != getData()) {
                int size = getData().size();
                if (getData().size() > position + 1) {
                    CommunityPost nextItem = getData().get(position + 1);
                    if (nextItem != null) {
                        //判断标准为时间字符
                        next = !nextItem.getPostDate().equals(item.getPostDate());
                    }
                }
            }
            // The divider is shown between rows with equal date text and removed at a date change;
            // dates A, A, B give shown, gone, shown.
            holder.getView(IdRes.view_divider).setVisibility(next ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindMediaView(BaseViewHolder holder, CommunityPost item, int position) {
        super.bindMediaView(holder, item, position);
        ImageView videoCover = holder.getView(IdRes.iv_video_cover);
        videoCover.setOnClickListener(view->{
            // The position is read at tap time rather than captured at bind time, so it stays
            // correct after inserts or removals; NO_POSITION during a layout pass is ignored.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                // Subtracting the header count turns the adapter position into a data index.
                dispatchImageClick(videoCover, current - getHeaderLayoutCount(), view);
            }
        });
    }

    /**
     * 将图标点击事件分发
     *
     * @param view       点击的view
     * @param position   点击的item的位置
     * @param childView item里面的自控件
     */
    private void dispatchImageClick(ImageView view, int position, View childView) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, view, position);
        }

    }
}
