/*
 * Binds each followed expert's AttentionItemData into an item_attention_expert row with the
 * nickname, a streak badge, a new-count badge, the weekly record, a follow toggle, the avatar and
 * one material label. convert runs each time a row is bound or rebound. It sets the visibility of
 * each conditional view for both outcomes, so a recycled row keeps no state from its previous
 * item. bindLabel runs last and picks the label. Clicks on the follow control and the avatar are
 * only registered here, and they reach the item-child click listener that the owning screen sets.
 */
package com.valnetra.sports.user.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.widget.FollowLayout2;
import com.valnetra.sports.dsty2.entity.MaterialLabel;
import com.valnetra.sports.dsty2.entity.MaterialLabelCreator;
import com.valnetra.sports.dsty2.widget.MaterialLabelView;
import com.valnetra.sports.user.data.AttentionItemData;

import java.util.List;

import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

import app.drawables.StringIds;

import com.valnetra.sports.baselib.utils.ResourceUtils;

import util.ImageLoader;

public class AttentionExpertAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {

    public AttentionExpertAdapter(@Nullable List<AttentionItemData> data) {
        super(LayoutRes.item_attention_expert, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionItemData item, int position) {
        helper.addOnClickListener(IdRes.expert_follow);
        helper.setText(IdRes.expert_nickname, item.getNickname());
        // The streak badge is visible only for a positive count. Its text is still set below when
        // the count is zero, giving 0 plus the suffix, but the badge stays hidden.
        helper.setVisible(IdRes.continuous_red, item.getContinuousRed() > 0);
        helper.setVisible(IdRes.new_count, item.getNewCount() > 0);
        helper.setText(IdRes.continuous_red, item.getContinuousRed() + ApiConstants.continuousRedSuffix);
        // The record reads as the total count, then the separator string, then the win count, e.g.
        // 7, the separator, then 5.
        helper.setText(IdRes.week_record,
                item.getWeekCount() + ResourceUtils.getString(StringIds.week_record_separator) + item.getWeekWinCount());
        // The record is hidden only when both counts are zero, so a row with 0 total and 2 wins
        // still shows it.
        helper.setVisibleGone(IdRes.week_record, item.getWeekCount() != 0 || item.getWeekWinCount() != 0);
        FollowLayout2 followLayout = helper.getView(IdRes.expert_follow);
        // The selected state mirrors whether the user already follows this expert.
        followLayout.setSelected(item.isIsAttention());
        ImageView imageView = helper.getView(IdRes.expert_avatar);
        ImageLoader.load(mContext, item.getHeadImgUrl(), imageView);
        helper.addOnClickListener(IdRes.expert_follow, IdRes.expert_avatar);
        imageView.setBackground(ContextCompat.getDrawable(mContext, DrawableIds.expert_avatar_bg));

        bindLabel(helper, item);
    }

    /**
     * Shows at most one label: a non-null platform label wins over the level label. When both
     * creators return null, the view is GONE. Each branch sets the visibility, so a recycled row
     * never keeps the previous item's label state.
     */
    private void bindLabel(BaseViewHolder helper, AttentionItemData item) {
        MaterialLabel platform = MaterialLabelCreator.platform(item.getPlatformLabel());
        MaterialLabel level = MaterialLabelCreator.level(item.getLevelLabel());
        MaterialLabelView materialLabelView = helper.getView(IdRes.label_view);
        if (platform != null) {
            materialLabelView.setVisibility(View.VISIBLE);
            materialLabelView.setLabel(platform);
        } else if (level != null) {
            materialLabelView.setVisibility(View.VISIBLE);
            materialLabelView.setLabel(level);
        } else {
            materialLabelView.setVisibility(View.GONE);
        }
    }

}
