/*
 * Binds one author row: nickname, popularity, follower and post counts each prefixed by a
 * localized label, the avatar image, and the follow button's selected state; taps on follow,
 * avatar and name go to the item-child click listener.
 */
package com.valnetra.sports.dsty1.ui.community.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty1.ui.community.bean.AuthorBeanList;

import app.resources3.IdRes;
import app.resources3.StringRes;

import util.ImageLoader;

public class AllAuthorAdapter extends BaseQuickAdapter<AuthorBeanList.ListBean, BaseViewHolder> {
    private Context context;

    protected AllAuthorAdapter() {
        super(0);
    }

    @Override
    protected void convert( BaseViewHolder helper, AuthorBeanList.ListBean listBean, int position) {
        ImageView ivHeaderIcon =  helper.getView(IdRes.iv_header_icon);

        helper.setText(IdRes.tv_author_name, listBean.getNickname());//作者名
        helper.setText(IdRes.tv_popularity, ResourceUtils.getString(StringRes.popularity) + listBean.getPopularity());//人气
        helper.setText(IdRes.tv_fans, ResourceUtils.getString(StringRes.fans) + listBean.getFollowerCount());//粉丝
        helper.setText(IdRes.tv_post_count, ResourceUtils.getString(StringRes.post_count) + listBean.getPostCount());//发表数

        TextView tvFollow = helper.getView(IdRes.tv_follow);
        // All three views report through the adapter's item-child click listener, which receives
        // the tapped view.
        helper.addOnClickListener(IdRes.tv_follow, IdRes.iv_header_icon, IdRes.tv_author_name);//关注

        ImageLoader.loadImage(ivHeaderIcon.getContext(), listBean.getHeadImgUrl(), ivHeaderIcon);
        // Set on every bind from isIsAttention, so a recycled row never keeps the previous
        // author's state.
        tvFollow.setSelected(listBean.isIsAttention());
    }

}
