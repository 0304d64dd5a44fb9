/*
 * Binds the rows of a football lineup list, picking the binding by the holder's view type. View
 * type 1 fills a header row with both teams' logos and names. View type 3 fills one row that pairs
 * a host person and a guest person, each with a name, an avatar, a number and a position. The last
 * data row of type 3 gets its own background, padding and margin. Any other view type is left
 * unbound. The constructor passes null data, so rows come from data the base adapter is given
 * later.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.DrawableIds;
import app.resources.IdRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.MatchBattleArrayItem;

import util.DensityUtils;

import util.ImageLoader;

public class FootballMatchBattleArrayAdapter extends BaseMultiItemQuickAdapter<MatchBattleArrayItem, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MatchBattleArrayItem item, int position) {
        // The holder's view type is the item type that the multi-item base adapter read from this
        // row's MatchBattleArrayItem, so the switch keys on the item rather than on the position.
        int type = baseViewHolder.getItemViewType();
        switch (type) {
            case 1: {
                String hostLogo = item.getHostPicUrl();
                String awayLogo = item.getGuestPicUrl();
                String hostName = item.getHostName();
                String awayName = item.getGuestName();
                ImageView hostLogoImg = baseViewHolder.getView(IdRes.iv_host_team);
                ImageView awayLogoImg = baseViewHolder.getView(IdRes.iv_guest_team);
                TextView hostNameTv = baseViewHolder.getView(IdRes.tv_host_team);
                TextView awayNameTv = baseViewHolder.getView(IdRes.tv_guest_team);
                ImageLoader.loadLogo(mContext, hostLogo, hostLogoImg);
                ImageLoader.loadLogo(mContext, awayLogo, awayLogoImg);
                // Only the header row falls back to "-" for an empty team name; the type 3 rows
                // below set their names as they are.
                hostNameTv.setText(TextUtils.isEmpty(hostName) ? "-" : hostName);
                awayNameTv.setText(TextUtils.isEmpty(awayName) ? "-" : awayName);
            } break;
            case 3: {
                String hostLogo = item.getHostPicUrl();
                String awayLogo = item.getGuestPicUrl();
                String hostName = item.getHostName();
                String awayName = item.getGuestName();
                String hostCoachNum = item.getHostNum();
                String awayCoachNum = item.getGuestNum();
                String hostCoachDuty = item.getHostPositionOften();
                String awayCoachDuty = item.getGuestPositionOften();
                ImageView hostLogoImg = baseViewHolder.getView(IdRes.iv_host_player);
                ImageView awayLogoImg = baseViewHolder.getView(IdRes.iv_guest_player);
                TextView hostNameTv = baseViewHolder.getView(IdRes.tv_host_name);
                TextView awayNameTv = baseViewHolder.getView(IdRes.tv_guest_name);
                TextView hostNumTv = baseViewHolder.getView(IdRes.tv_host_num);
                TextView awayNumTv = baseViewHolder.getView(IdRes.tv_guest_num);
                TextView hostDutyTv = baseViewHolder.getView(IdRes.tv_host_position);
                TextView awayDutyTv = baseViewHolder.getView(IdRes.tv_guest_position);
                View hostNumGroup = baseViewHolder.getView(IdRes.ll_host_num);
                View awayNumGroup = baseViewHolder.getView(IdRes.ll_guest_num);
                LinearLayout itemGroup = baseViewHolder.getView(IdRes.ll_item);
                // The cast requires the parent of layout_content to be a LinearLayout. The margin
                // is changed on the live params object, so the branches below must set it on every
                // bind.
                LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) baseViewHolder.getView(IdRes.layout_content).getLayoutParams();

                // the last row gets the rounded bottom background and extra spacing
                if (position == (getItemCount() - getHeaderLayoutCount() - 1)) {
                    itemGroup.setBackgroundResource(DrawableIds.bg_item_last);
                    itemGroup.setPadding(0,0,0,DensityUtils.dp2px(8f));
                    layout.bottomMargin = DensityUtils.dp2px(4f);
                } else {
                    // Recycled holders keep the last-row background, padding and margin unless
                    // every other row resets them here.
                    itemGroup.setBackgroundResource(DrawableIds.bg_item_normal);
                    itemGroup.setPadding(0,0,0,0);
                    layout.bottomMargin = 0;
                }

                // A side's number group is shown only when both its number and its position are
                // non-empty; if either is missing, the whole group is removed from layout.
                if (TextUtils.isEmpty(hostCoachNum) || TextUtils.isEmpty(hostCoachDuty)) {
                    hostNumGroup.setVisibility(View.GONE);
                } else {
                    hostNumGroup.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(awayCoachNum) || TextUtils.isEmpty(awayCoachDuty)) {
                    awayNumGroup.setVisibility(View.GONE);
                } else {
                    awayNumGroup.setVisibility(View.VISIBLE);
                }

                hostNameTv.setText(hostName);
                awayNameTv.setText(awayName);
                hostNumTv.setText(hostCoachNum);
                awayNumTv.setText(awayCoachNum);
                hostDutyTv.setText(hostCoachDuty);
                awayDutyTv.setText(awayCoachDuty);

                // An empty name hides the avatar as INVISIBLE rather than GONE, so the slot keeps
                // its space and both columns stay aligned; the image is loaded only when a name is
                // present.
                if (TextUtils.isEmpty(hostName)) {
                    hostLogoImg.setVisibility(View.INVISIBLE);
                } else {
                    hostLogoImg.setVisibility(View.VISIBLE);
                    ImageLoader.loadAvatar(mContext, hostLogo, hostLogoImg);
                }

                if (TextUtils.isEmpty(awayName)) {
                    awayLogoImg.setVisibility(View.INVISIBLE);
                } else {
                    awayLogoImg.setVisibility(View.VISIBLE);
                    ImageLoader.loadAvatar(mContext, awayLogo, awayLogoImg);
                }

            } break;
        }
    }

    /**
     * Passes null as the initial data list.
     */
    protected FootballMatchBattleArrayAdapter() {
        super(null);
    }
}
