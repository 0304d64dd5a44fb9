/*
 * Adapts the parent zone adapter to a review list. Each bind method first runs the parent binder,
 * then hides iv_favorite. Multi-image and video rows also show btn_share and register it as a
 * child click. Row taps reach the overridden toggleNewsState, which opens the audit screen instead
 * of the news detail.
 */
package com.valnetra.sports.dsty1.ui.personal.adapter.info;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty1.data.InfoNews;

import java.util.List;

import app.imageloader.Navigator;
import app.resources3.IdRes;

public class InfoAuditAdapter extends InfoZoneCollectionAdapter {


    public InfoAuditAdapter(Context context, List<InfoNews> data, String currentUserId) {
        super(context, data, currentUserId);
    }

    /**
     * 单图布局
     */
    @Override
    protected void bindSingleNews(BaseViewHolder helper, InfoNews item, int position) {
        super.bindSingleNews(helper, item, position);
        try {
            // Runs after the parent made iv_favorite visible, so it overrides that state; the
            // try/catch absorbs a layout without the view.
            helper.getView(IdRes.iv_favorite).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 多个图
     */
    @Override
    protected void bindMultiImageNews(int type, BaseViewHolder helper, InfoNews item, int position) {

        super.bindMultiImageNews(type,helper,item,position);
        // Must follow the parent call, which hides btn_share and shows iv_favorite for these rows.
        showAuditButton(helper);
    }

    /**
     * 视频新闻数据
     */
    @Override
    protected void bindVideoNews(int type, BaseViewHolder helper, InfoNews item, int position) {

        super.bindVideoNews(type,helper,item,position);
        showAuditButton(helper);
    }

    @Override
    protected void toggleNewsState(InfoNews item, boolean isVideo) {
        try {
            // Reached only for rows whose isDelete is not 1. Media type 1 is passed as the video
            // flag, and the review status travels with the id.
            Navigator.openAuditNews(mContext, item.getId(), item.getMediaType() == 1, item.getReviewStatus());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAuditButton(BaseViewHolder helper){
        try{
            helper.getView(IdRes.btn_share).setVisibility(View.VISIBLE);
            helper.addOnClickListener(IdRes.btn_share);
            helper.getView(IdRes.iv_favorite).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
