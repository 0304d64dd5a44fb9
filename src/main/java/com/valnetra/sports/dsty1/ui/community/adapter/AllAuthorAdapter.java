package com.valnetra.sports.dsty1.ui.community.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty1.ui.community.bean.AuthorBeanList;

import app.resources3.IdRes2;
import app.resources3.StringRes2;

import util.ImageLoader;

/**
 * One row per author: name, counters, avatar and follow state.
 */
public class AllAuthorAdapter extends BaseQuickAdapter<AuthorBeanList.ListBean, BaseViewHolder> {
    private Context context;

    protected AllAuthorAdapter() {
        super(0);
    }

    @Override
    protected void convert( BaseViewHolder helper, AuthorBeanList.ListBean listBean, int position) {
        ImageView ivHeaderIcon =  helper.getView(IdRes2.iv_header_icon);

        helper.setText(IdRes2.tv_author_name, listBean.getNickname());//作者名
        // Label and value are joined with no separator.
        helper.setText(IdRes2.tv_popularity, ResourceUtils.getString(StringRes2.popularity) + listBean.getPopularity());//人气
        helper.setText(IdRes2.tv_fans, ResourceUtils.getString(StringRes2.fans) + listBean.getFollowerCount());//粉丝
        helper.setText(IdRes2.tv_post_count, ResourceUtils.getString(StringRes2.post_count) + listBean.getPostCount());//发表数

        TextView tvFollow = helper.getView(IdRes2.tv_follow);
        // Taps on follow, avatar or name go to the item child click listener.
        helper.addOnClickListener(IdRes2.tv_follow, IdRes2.iv_header_icon, IdRes2.tv_author_name);//关注

        ImageLoader.loadImage(ivHeaderIcon.getContext(), listBean.getHeadImgUrl(), ivHeaderIcon);
        // Selected state shows whether the user already follows this author.
        tvFollow.setSelected(listBean.isIsAttention());
    }

}
