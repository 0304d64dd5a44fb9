/*
 * Shows basketball standings as a mix of group titles and team rows, using the same type-to-layout
 * mapping as the football points table. Team rows are drawn by BasketRankingAdapter.bindRow, so
 * this table and the single-list basketball ranking stay identical in their columns.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.data.IntegralBasketballUseData;

import java.util.List;

/**
 * Basketball standings table: group titles (item type 2) and team rows (rank, team, games,
 * wins/losses, win rate, games behind).
 */
public class IntegralBasketAdapter extends BaseMultiItemQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> {

    public IntegralBasketAdapter(List<IntegralBasketballUseData.IntegralBean> data, Context context) {
        super(data);
        // Items with type 0 are drawn as team rows, the same as TYPE_ROW.
        addItemType(0, R.layout.item_football_rank);
        addItemType(IntegralBasketballUseData.IntegralBean.TYPE_ROW, R.layout.item_football_rank);
        addItemType(IntegralBasketballUseData.IntegralBean.TYPE_GROUP, R.layout.pp_text_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBasketballUseData.IntegralBean item, int position) {
        // Group titles fill only the single text of pp_text_item, then return.
        if (item.getItemType() == IntegralBasketballUseData.IntegralBean.TYPE_GROUP) {
            helper.setText(R.id.pp_text, item.getGroupName() == null ? "" : item.getGroupName());
            return;
        }
        // Rows are bound with the base adapter's own context.
        BasketRankingAdapter.bindRow(mContext, helper, item);
    }
}
