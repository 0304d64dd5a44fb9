/*
 * Binds ShareItem rows into the item_share layout for the battle-array share sheet. Type 6 gets
 * the battle-array icon and label; other types leave the icon and text as they were. Every row
 * registers share_item as a clickable child, so clicks reach the dialog's child-click listener.
 * The last row gets a 20dp bottom margin and the others get 0.
 */
package com.valnetra.sports.common.sharesdk;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.dialog.DialogIdRes;
import app.dialog.LayoutRes;
import app.dialog.ResourceIds;

import util.DensityUtils;

import share.ShareItem;

import text.Strings;

import java.util.List;

public class FootballBattleShareAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

    public FootballBattleShareAdapter(@Nullable List<ShareItem> data) {
        super(LayoutRes.item_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareItem item, int position) {
        if (item == null) {
            return;
        }
        int action = item.getType();
        ImageView iconView = helper.getView(DialogIdRes.share_item_icon);
        TextView iconTextView = helper.getView(DialogIdRes.share_item_text);
        helper.addOnClickListener(DialogIdRes.share_item);
        // There is no default branch, so only type 6 sets the icon and text.
        switch (action) {
            case 6:
                iconView.setBackgroundResource(ResourceIds.share_battle_array);
                iconTextView.setText(Strings.SHARE_BATTLE_ARRAY);
                break;
        }

        // The cast assumes share_item is the row's root view, whose layout params come from
        // RecyclerView.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(DialogIdRes.share_item).getLayoutParams();
        // The margin is reset to 0 on other rows because holders are recycled; otherwise a former
        // last row would keep the extra space.
        if (position == getItemCount() - 1) {
            layoutParams.bottomMargin = DensityUtils.dp2px(20.0F);
        } else {
            layoutParams.bottomMargin = 0;
        }
    }
}
