/*
 * Lists best posts as text rows showing only each PostBean's content, with taps on that text sent
 * to the item-child click listener; no other field is bound.
 */
package com.valnetra.sports.dsty1.ui.community.adapter;

import post.PostBean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;

public class CommunityBestPostAdapter extends BaseQuickAdapter<PostBean, BaseViewHolder> {

    public CommunityBestPostAdapter(@Nullable List<PostBean> data) {
        super(LayoutRes.item_community_best_post,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostBean item, int position) {
        helper.setText(IdRes.tv_post_content, item.content);
        helper.addOnClickListener(IdRes.tv_post_content);
    }
}
