/*
 * Binds a followed-profile row from a FocusListBean.FocusBean into the item_focus layout. convert
 * sets the nickname, badges, weekly record, follow toggle and avatar, then bindLabel picks a
 * single label to show. Follow and avatar taps are registered as child clicks for the host to
 * handle through the adapter.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.widget.FollowLayout1;
import com.valnetra.sports.dsty2.entity.MaterialLabel;
import com.valnetra.sports.dsty2.entity.MaterialLabelCreator;
import com.valnetra.sports.dsty2.model.entity.FocusListBean;
import com.valnetra.sports.dsty2.widget.MaterialLabelView;

import java.util.List;

import app.resources3.ResourceIds;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import util.ImageLoader;

public class SubscribeAdapter extends BaseQuickAdapter<FocusListBean.FocusBean, BaseViewHolder> {
    public SubscribeAdapter(List<FocusListBean.FocusBean> list) {
        super(LayoutRes.item_focus,list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FocusListBean.FocusBean item, final int position) {
        helper.setText(IdRes.tv_nickname, item.nickname);
        // Each badge is visible only for a positive value, so zero or negative counts leave it
        // hidden.
        helper.setVisible(IdRes.tv_continuous_red,item.continuousRed > 0);
        helper.setVisible(IdRes.new_tag,item.newCount > 0);

        helper.setText(IdRes.tv_continuous_red, item.continuousRed + ApiConstants.STREAK_UNIT);
        helper.setText(IdRes.tv_week_record,item.weekNum+ResourceUtils.getString(StringRes.record_separator)+item.weekWin);
        // The record stays visible if either count is non-zero; only weekNum 0 with weekWin 0
        // hides it.
        helper.setVisibleGone(IdRes.tv_week_record,item.weekNum != 0 || item.weekWin != 0);

        FollowLayout1 follow = helper.getView(IdRes.follow_layout);
        follow.setTextTheme(1);
        // The selected state of the follow toggle tracks the item's attention flag each time the
        // row is bound.
        follow.setSelected(item.isAttention);
        ImageView imageView = helper.getView(IdRes.iv_avatar);
        ImageLoader.loadImage(mContext, item.headImgUrl, imageView);
        helper.addOnClickListener(IdRes.follow_layout,IdRes.iv_avatar);
        // The background drawable is set after the image load starts, and it sits behind whatever
        // image the loader puts in the view.
        imageView.setBackground(mContext.getResources().getDrawable(ResourceIds.avatar_background));
        bindLabel(helper,item);
    }

    private void bindLabel(BaseViewHolder helper, FocusListBean.FocusBean item) {
        // Both label numbers are turned into strings before lookup. The platform label is
        // preferred, the level label is used only when the platform one is null, and the view is
        // hidden when both are null. Setting visibility on every branch stops a recycled row from
        // showing a stale label.
        MaterialLabel platformLabel = MaterialLabelCreator.platform("" + item.platformLabel);
        MaterialLabel levelLabel = MaterialLabelCreator.level("" + item.levelLabel);

        MaterialLabelView viewPlatform = helper.getView(IdRes.label_view);
        if (platformLabel != null) {
            viewPlatform.setVisibility(View.VISIBLE);
            viewPlatform.setLabel(platformLabel);
        } else if (levelLabel != null) {
            viewPlatform.setVisibility(View.VISIBLE);
            viewPlatform.setLabel(levelLabel);
        }else {
            viewPlatform.setVisibility(View.GONE);
        }
    }
}
