/*
 * Shows an author's own post list by reusing PostReleaseAdapter's binding with layout changes.
 * bindFollowView turns the follow button into a status badge on the current user's posts and
 * always hides the operate view and share layout. convert lets the parent bind first, then adjusts
 * the header, tag-icon margin, the delete/report button and row margins.
 */
package com.valnetra.sports.dsty1.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.personal.adapter.community.PostReleaseAdapter;

import java.util.List;

import skin.SkinManager;

import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;

import util.DensityUtils;

public class AnchorDynamicPostAdapter extends PostReleaseAdapter {

    @Override
    protected void bindFollowView(BaseViewHolder holder, CommunityPost communityPost, int position) {
        TextView followBtnTv = holder.getView(IdRes.tv_follow_btn);
        View operateTv=holder.getView(IdRes.tv_operate);
        if (isCurrentUser(communityPost.getUserId())){
            followBtnTv.setVisibility(View.VISIBLE);
            // Status "0", "1" and "2" each pick their own background; null or any other value
            // falls back to the status-1 background.
            if ("0".equals(communityPost.status)){
                followBtnTv.setBackgroundResource(ResourceIds.bg_post_status_0);
            } else if ("1".equals(communityPost.status)) {
                followBtnTv.setBackgroundResource(ResourceIds.bg_post_status_1);
            } else if ("2".equals(communityPost.status)) {
                followBtnTv.setBackgroundResource(ResourceIds.bg_post_status_2);
            }else {
                followBtnTv.setBackgroundResource(ResourceIds.bg_post_status_1);
            }
        }else {
            followBtnTv.setVisibility(View.GONE);
        }
        // The null check covers layouts without this view.
        if (operateTv!=null){
            operateTv.setVisibility(View.GONE);
        }
        View shareView = holder.getView(IdRes.layout_share);
        shareView.setVisibility(View.GONE);
        holder.setGone(IdRes.layout_post_bottom, false);
    }

    public AnchorDynamicPostAdapter(Context context, List<CommunityPost> data) {
        super(context, LayoutRes.item_anchor_dynamic_post, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommunityPost item, int position) {
        super.convert(helper, item, position);
        // Wrapped so a missing view or unexpected params only print a trace instead of aborting
        // the rest of the bind.
        try {
        helper.setGone(IdRes.layout_post_header, false);
        View layoutTagIv = helper.getView(IdRes.iv_layout_tag);
        ViewGroup.LayoutParams layoutParams = layoutTagIv.getLayoutParams();
        // The start margin is set only when the icon sits in a RelativeLayout; other parent types
        // keep their existing margin.
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).setMarginStart((int) ResourceUtils.getDimension(DimenRes.dp_14));
            layoutTagIv.setLayoutParams(layoutParams);
        }
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.setVisibleGone(IdRes.iv_delete_report,isCurrentUser(item.getUserId()));//作者删除举报按钮
        helper.addOnClickListener(IdRes.iv_delete_report);

        View itemView = helper.itemView;
        // Margins are reapplied on every bind because recycled rows keep their previous params. In
        // night mode every row gets 7 dp on top; in day mode only position 0 gets 6 dp and all
        // others get 0. The bottom value 2 is in pixels, not dp.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        boolean isNight = SkinManager.getInstance().isNightMode();
        if (isNight){
            layoutParams.setMargins(DensityUtils.dp2px(7),DensityUtils.dp2px(7),DensityUtils.dp2px(7),0);
        }else {
            if (position==0){
                layoutParams.setMargins(DensityUtils.dp2px(7),DensityUtils.dp2px(6),DensityUtils.dp2px(7),2);
            }else if (position==getItemCount()-1){
                layoutParams.setMargins(DensityUtils.dp2px(7),DensityUtils.dp2px(0),DensityUtils.dp2px(7),2);
            }else {
                layoutParams.setMargins(DensityUtils.dp2px(7),DensityUtils.dp2px(0),DensityUtils.dp2px(7),2);
            }
        }
        itemView.setLayoutParams(layoutParams);
    }

}
