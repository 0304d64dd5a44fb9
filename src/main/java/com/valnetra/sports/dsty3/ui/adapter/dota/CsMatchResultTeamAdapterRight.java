/*
 * Binds the statistics columns of a match result table, one content row per player with the
 * numeric fields of each CsOutsPlayer, on alternating background colors. Header rows use a static
 * layout with nothing to fill.
 */
package com.valnetra.sports.dsty3.ui.adapter.dota;

import android.content.Context;
import android.text.TextUtils;

import skin.ResourceHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.cs.CsOutsPlayer;

import java.util.ArrayList;

import app.resource.ColorRes;
import app.resource.IdRes;
import app.resource.LayoutRes;

import adapter.ItemType;

public class CsMatchResultTeamAdapterRight extends BaseMultiItemQuickAdapter<CsOutsPlayer, BaseViewHolder> {

    private Context context;

    public CsMatchResultTeamAdapterRight(Context cxt) {
        super(new ArrayList<>());
        addItemType(ItemType.HEADER, LayoutRes.ur);
        addItemType(ItemType.CONTENT, LayoutRes.ub);
        this.context = cxt;
    }

    private void convertHeader(BaseViewHolder holder, CsOutsPlayer item) {
    }

    private void convertContent(BaseViewHolder holder, CsOutsPlayer item) {
        // Kills and assists each show a second count in parentheses; for example, 20 kills with 8
        // headshots reads "20(8)".
        holder.setText(IdRes.gz8, item.getKills() + "(" + item.getHeadshot() + ")");
        holder.setText(IdRes.gzt, "" + item.getDeaths());
        holder.setText(IdRes.gzm, item.getAssists() + "(" + item.getAssistsFlash() + ")");
        holder.setText(IdRes.gzo, "" + item.getKast());
        holder.setText(IdRes.gzg, "" + item.getKdDiff());
        holder.setText(IdRes.gzn, "" + item.getAdr());
        holder.setText(IdRes.gz1, "" + item.getFkDiff());
        // The rating is shown as "0" when it is empty or contains the text "null"; otherwise it is
        // shown as given.
        holder.setText(IdRes.gzi, TextUtils.isEmpty(item.getRating20()) || item.getRating20().contains("null") ? "0" : "" + item.getRating20());
    }

    @Override
    protected void convert(BaseViewHolder holder, CsOutsPlayer item, int position) {
        if (item == null) {
            return;
        }
        if (holder.getItemViewType() == ItemType.HEADER) {
            convertHeader(holder, item);
        } else {
            // Striping uses the adapter position, which counts header items too, so position 2
            // gets the skin color and position 3 the divider color.
            if (position % 2 == 0) {
                holder.setBackgroundColor(IdRes.gza, ResourceHelper.getColor(mContext,ColorRes.skin_66EDF3FC_0AFFFFFF));
            } else {
                // Odd rows take a fixed color resource, while even rows take a color resolved
                // through ResourceHelper for the current skin.
                holder.setBackgroundRes(IdRes.gza, com.valnetra.sports.R.color.app_divider);
            }
            convertContent(holder, item);
        }
    }
}
