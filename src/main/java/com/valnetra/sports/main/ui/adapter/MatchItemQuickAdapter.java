/*
 * Shows room matches as two-column cards from a BaseMultiItemQuickAdapter with a single registered
 * type. convert sets margins from the holder's layout position and, when the item carries a
 * HotMatchEntity, loads its thumbnail and sets a "host vs guest" name.
 */
package com.valnetra.sports.main.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.entity.HotMatchEntity;
import com.valnetra.sports.baselib.data.live.data.itemdata.RoomMatchItem;

import app.resources2.LayoutIds;
import app.resources2.PlaceholderIds;
import app.resources2.ViewIds;

import java.util.List;

import util.DensityUtils;
import util.ImageLoader;

public class MatchItemQuickAdapter extends BaseMultiItemQuickAdapter<RoomMatchItem, BaseViewHolder> {
    private Context context;

    public MatchItemQuickAdapter(Context context, List<RoomMatchItem> results) {
        super(results);
        this.context = context;
        // Only type 0 is registered, mapped to item_room_match.
        addItemType(0, LayoutIds.item_room_match);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomMatchItem item, int position) {
        RelativeLayout root = helper.getView(ViewIds.rl_match_root);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) root.getLayoutParams();
        // The margins use the holder's layout position, not the position argument; positions 0 and
        // 1 form the top row and get 12dp above, and all later rows get none.
        if (helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1) {
            lp.topMargin = DensityUtils.dp2px(12);
        } else {
            lp.topMargin = 0;
        }
        // Even positions are the left column (12dp outside, 6dp inside) and odd ones are mirrored;
        // position 3 gets 6dp left and 12dp right.
        if (helper.getLayoutPosition() % 2 == 0) {
            lp.leftMargin = DensityUtils.dp2px(12);
            lp.rightMargin = DensityUtils.dp2px(6);
        } else {
            lp.leftMargin = DensityUtils.dp2px(6);
            lp.rightMargin = DensityUtils.dp2px(12);
        }

        // Items without data skip the thumbnail and name binding; only the margins are applied to
        // them.
        if (item.getData() != null) {
            HotMatchEntity entity = item.getData();
            final ImageView ivimg = helper.getView(ViewIds.iv_match_thumb);
            ImageLoader.loadWithPlaceholder(mContext, entity.getThumbVid(),
                    ivimg, PlaceholderIds.default_cover);

            String matchName = entity.getHostTeamName() + " vs " + entity.getGuestTeamName();
            helper.setText(ViewIds.tv_match_name,matchName);
        }
    }
}
