/*
 * Binds a search-result row for a followed profile from a FocusListBean.FocusBean into the
 * item_focus layout. convert fills the nickname, streak and new badges, the weekly record, the
 * follow toggle and the avatar, then calls bindLabel, which shows at most one label. Clicks on the
 * follow layout and avatar are registered as child clicks, so the host reacts to them through the
 * adapter's child-click listener rather than here.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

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

public class MaterialSpecialSearchResultAdapter extends BaseQuickAdapter<FocusListBean.FocusBean, BaseViewHolder> {
    public MaterialSpecialSearchResultAdapter(@Nullable List<FocusListBean.FocusBean> data) {
        super(LayoutRes.item_focus, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FocusListBean.FocusBean item, final int position) {
        helper.setText(IdRes.tv_nickname, item.nickname);
            // The streak badge shows only for a positive streak and the new tag only for a
            // positive count.
            helper.setVisible(IdRes.tv_continuous_red,item.continuousRed > 0);
            helper.setVisible(IdRes.new_tag,item.newCount > 0);

            // The streak text is set even when the badge is hidden, so it is ready if the badge
            // becomes visible.
            helper.setText(IdRes.tv_continuous_red, item.continuousRed +  ApiConstants.STREAK_UNIT);
            helper.setText(IdRes.tv_week_record,item.weekNum+ResourceUtils.getString(StringRes.record_separator)+item.weekWin);
            // The record hides only when both counts are zero; weekNum 3 with weekWin 0 still
            // shows "3", the separator, then "0".
            helper.setVisibleGone(IdRes.tv_week_record,item.weekNum != 0 || item.weekWin != 0);
            FollowLayout1 follow = helper.getView(IdRes.follow_layout);
            follow.setTextTheme(1);
        // The selected state of the follow toggle mirrors the item's attention flag on every bind.
        follow.setSelected(item.isAttention);
        ImageView imageView = helper.getView(IdRes.iv_avatar);
        ImageLoader.loadImage(mContext, item.headImgUrl, imageView);
        helper.addOnClickListener(IdRes.follow_layout,IdRes.iv_avatar);
        imageView.setBackground(mContext.getResources().getDrawable(ResourceIds.avatar_background));
        bindLabel(helper,item);
    }

    private void bindLabel(BaseViewHolder helper, FocusListBean.FocusBean item) {
        // The numeric labels are turned into strings with "" + before lookup. A platform label
        // wins when both resolve, and the view is hidden only when neither does. Every branch sets
        // visibility, so a recycled row never keeps the previous item's label.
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
