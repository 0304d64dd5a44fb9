/*
 * Binds tag beans into chips for a flexbox group, showing a label, an icon and a checked or
 * unchecked look. Checked items get bg_tag_checked with color_ff6b00 text; unchecked items get
 * bg_tag_unchecked with color_4a4a4a. convert applies this look on every bind. updateTagState
 * applies the same look to a chip already on screen, so a selection change can show without a
 * rebind. Container taps become child clicks, which TagSortByIndexOutSideLabelLetterAdapter turns
 * into tag-click callbacks.
 */
package com.valnetra.sports.dsty1.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty1.ui.home.bean.IndexLableLetterBean;

import util.DensityUtils;

import java.util.List;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;

import util.ImageLoader;

public class TagSortByIndexInSideLabelLetterAdapter extends BaseQuickAdapter<IndexLableLetterBean, BaseViewHolder> {
    public TagSortByIndexInSideLabelLetterAdapter(@Nullable List<IndexLableLetterBean> data) {
        super(LayoutRes.item_tag, data);
    }


    //更新选中效果
    public void updateTagState(AppCompatActivity mActivity, View convertView, IndexLableLetterBean item) {
        // Views are found with findViewById on the given view and null-checked, so a view without
        // these children is only partly updated. The colour comes from the activity's resources
        // and must match the choice made in convert.
        RelativeLayout rlContainer = convertView.findViewById(IdRes.rl_tag_container);
        if (rlContainer != null) {
            rlContainer.setBackgroundResource(item.isCheck() ? ResourceIds.bg_tag_checked : ResourceIds.bg_tag_unchecked);
        }
        TextView tvLabel = convertView.findViewById(IdRes.tv_tag_label);
        if (tvLabel != null) {
            tvLabel.setTextColor(mActivity.getResources().getColor(item.isCheck() ? ColorRes.color_ff6b00 : ColorRes.color_4a4a4a));
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, IndexLableLetterBean item, int position) {
        if (null == item) return;
        RelativeLayout layoutContainer = helper.getView(IdRes.rl_tag_container);
        // The cast needs rl_tag_container to be the item's root view. The margins are changed in
        // place: 15 dp bottom, 12 dp left, top reset to 0, and the right side untouched.
        RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) layoutContainer.getLayoutParams();
        itemLayoutParams.bottomMargin = DensityUtils.dpToPx(15.0F);
        itemLayoutParams.topMargin = 0;
        itemLayoutParams.leftMargin = DensityUtils.dpToPx(12.0F);
        TextView tvLabel = ((TextView) helper.getView(IdRes.tv_tag_label));
        tvLabel.setText(item.getLable());
        ImageView ivLabel = helper.getView(IdRes.iv_tag_icon);
        ImageLoader.displayImage(mContext, item.getPicUrl(), ivLabel);
        helper.addOnClickListener(IdRes.rl_tag_container);

        // The look is repainted on every bind because views are recycled; otherwise a reused chip
        // would keep the previous item's checked colours.
        layoutContainer.setBackgroundResource(item.isCheck() ? ResourceIds.bg_tag_checked : ResourceIds.bg_tag_unchecked);
        tvLabel.setTextColor(mContext.getResources().getColor(item.isCheck() ? ColorRes.color_ff6b00 : ColorRes.color_4a4a4a));

    }
}
