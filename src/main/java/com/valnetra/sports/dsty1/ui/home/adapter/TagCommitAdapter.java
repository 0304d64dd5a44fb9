/*
 * Binds tag beans into chips that show a label and an icon image. The constructor's isCheckView
 * flag picks between the item_tag_commit and item_tag layouts, and taps on rl_tag_container are
 * reported as child clicks.
 */
package com.valnetra.sports.dsty1.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty1.ui.home.bean.IndexLableLetterBean;

import java.util.ArrayList;

import app.resources3.IdRes;
import app.resources3.LayoutRes;

import util.ImageLoader;

public class TagCommitAdapter extends BaseQuickAdapter<IndexLableLetterBean, BaseViewHolder> {
    public TagCommitAdapter(@Nullable ArrayList<IndexLableLetterBean> data, boolean isCheckView) {
        // convert looks up tv_tag_label, iv_tag_icon and rl_tag_container with either layout, so
        // both layouts must provide them.
        super(isCheckView ? LayoutRes.item_tag_commit : LayoutRes.item_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexLableLetterBean item, int position) {
        if (null == item) return;
        TextView tvLabel = helper.getView(IdRes.tv_tag_label);
        tvLabel.setText(item.getLable());
        ImageView ivLabel = helper.getView(IdRes.iv_tag_icon);
        ImageLoader.displayImage(mContext, item.getPicUrl(), ivLabel);
        helper.addOnClickListener(IdRes.rl_tag_container);
    }
}
