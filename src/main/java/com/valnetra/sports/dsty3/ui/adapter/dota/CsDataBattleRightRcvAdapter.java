/*
 * Binds per-map results in a two-type list. Header rows use a static layout with nothing to fill.
 * Content rows show a win marker, the map score, the map name and four result images taken from
 * resource ids on each item.
 */
package com.valnetra.sports.dsty3.ui.adapter.dota;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.dota.CsDataBattle;

import java.util.ArrayList;

import app.resource.IdRes;
import app.resource.LayoutRes;

import adapter.ItemType;

public class CsDataBattleRightRcvAdapter extends BaseMultiItemQuickAdapter<CsDataBattle, BaseViewHolder> {
    public CsDataBattleRightRcvAdapter() {
        super(new ArrayList<>());
        addItemType(ItemType.HEADER, LayoutRes.ui);
        addItemType(ItemType.CONTENT, LayoutRes.u1);
    }

    private void convertHeader(BaseViewHolder holder, CsDataBattle item) {
    }

    private void convertContent(BaseViewHolder holder, CsDataBattle item) {
        ImageView selText = holder.getView(IdRes.gc8);
        // The marker's selected state means a win only when getIsWinner() is exactly 1; any other
        // value clears it.
        selText.setSelected(item.getIsWinner() == 1);
        int gct = IdRes.gct;
        String leftScoreStr = item.getLeftScore();
        String rightScoreStr = item.getRightScore();
        // A missing side becomes empty text, so a left score of "16" with no right score reads
        // "16-", and two missing scores read "-".
        String score = (TextUtils.isEmpty(leftScoreStr) ? "" : leftScoreStr) + "-" + (TextUtils.isEmpty(rightScoreStr) ? "" : rightScoreStr);
        holder.setText(gct, score);
        holder.setText(IdRes.gcm, item.getMapName());
        // Each value goes straight to setImageResource, so the item must hold drawable resource
        // ids rather than URLs.
        holder.setImageResource(IdRes.gco, item.getR1Id());
        holder.setImageResource(IdRes.gcg, item.getR16Id());
        holder.setImageResource(IdRes.gcn, item.getFirstFiveId());
        holder.setImageResource(IdRes.gc1, item.getFirstTenId());
    }

    @Override
    protected void convert(BaseViewHolder holder, CsDataBattle item, int position) {
        if (item == null) {
            return;
        }
        if (holder.getItemViewType() == ItemType.HEADER) {
            convertHeader(holder, item);
        } else {
            convertContent(holder, item);
        }
    }

}
