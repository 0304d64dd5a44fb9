/*
 * Binds ranking entries into BaseQuickAdapter rows. convert fills in the nickname, an optional
 * personal description, a new-post marker, at most one label, the follow state and the avatar.
 * Taps on the avatar and the follow container are registered as child clicks, so the screen that
 * owns the adapter handles them through the adapter's child click listener.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.widget.FollowLayout1;
import com.valnetra.sports.dsty2.entity.MaterialLabel;
import com.valnetra.sports.dsty2.entity.MaterialLabelCreator;
import com.valnetra.sports.dsty2.model.entity.ProphecyListBean;
import com.valnetra.sports.dsty2.widget.MaterialLabelView;

import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;

import util.ImageLoader;

public class CelebrityAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {


    public CelebrityAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(LayoutRes.sj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        FollowLayout1 llFocusContainer = helper.getView(IdRes.rd2);
        ImageView ivHead = helper.getView(IdRes.rdf);
        TextView ivAttention = helper.getView(IdRes.rd0);

        helper.addOnClickListener(IdRes.rdf, IdRes.rd2);

        helper.setText(IdRes.rdj, item.getNickname());
        helper.setText(IdRes.rdv, item.getPersonalDesc());
        // The description view is hidden when the text is null or empty.
        helper.setVisibleGone(IdRes.rdv, !TextUtils.isEmpty(item.getPersonalDesc()));
        //// 有新帖红点
        ivAttention.setVisibility(View.GONE);
        // The marker is first set to GONE because rows are recycled, and is shown only when
        // newCount is above zero.
        if (item.getNewCount() > 0) {
            ivAttention.setVisibility(View.VISIBLE);
        }
        bindLabels(helper, item);
        // The selected state of the follow container mirrors isAttention, so it can draw a
        // followed or unfollowed look.
        llFocusContainer.setSelected(item.isAttention);
        ImageLoader.loadAvatar(mContext, item.headImgUrl, ivHead);

    }

    /**
     * Shows at most one label. The platform label wins, the level label is the fallback, and with
     * neither the view is hidden. Both values are turned into strings by concatenation before
     * lookup.
     */
    private void bindLabels(BaseViewHolder helper, ProphecyListBean.RankingBean item) {
        MaterialLabel label0 = MaterialLabelCreator.platform(item.getPlatformLabel() + "");
        MaterialLabel label1 = MaterialLabelCreator.level(item.getLevelLabel() + "");
        MaterialLabelView tvLabelKe = helper.getView(IdRes.rds);
        if (label0 != null) {
            tvLabelKe.setVisibility(View.VISIBLE);
            tvLabelKe.setLabel(label0);
        } else if (label1 != null) {
            tvLabelKe.setVisibility(View.VISIBLE);
            tvLabelKe.setLabel(label1);
        } else {
            tvLabelKe.setVisibility(View.GONE);
        }
    }
}
