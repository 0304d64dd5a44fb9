/*
 * Binds hot-discovery items in a RecyclerView: each item is dispatched by its item type, 1, 2 or
 * 3, to a matching private handler, and then the row's outer margins are set so rows sit 12dp
 * apart and the last row also keeps 12dp below it.
 */
package com.valnetra.sports.main.anchor.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.anchor.data.AnchorFindHotData;

import util.DensityUtils;

/**
 * @desc 主播发现热门页面的三种类型布局的适配器
 */
public class AnchorFindHotAdapter extends BaseMultiItemQuickAdapter<AnchorFindHotData, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, AnchorFindHotData anchorFindHotData, int position) {
        // Item types other than 1, 2 or 3 reach no handler but still get their margins set below.
        switch (anchorFindHotData.getItemType()) {
            case 1: {
                handleTypeOne();
            }
            break;
            case 2: {
                handleTypeTwo();
            }
            break;
            case 3: {
                handleTypeThree();
            }
            break;

        }
        View itemView = holder.itemView;
        RecyclerView.LayoutParams itemViewLayoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Only the last row gets a bottom margin; the others rely on the next row's 12dp top
        // margin for the gap, so with three rows only the third has 12dp beneath it.
        if (position == getItemCount() - 1) {
            itemViewLayoutParams.setMargins(DensityUtils.dp(12), DensityUtils.dp(12), DensityUtils.dp(12), DensityUtils.dp(12));
        } else {
            itemViewLayoutParams.setMargins(DensityUtils.dp(12), DensityUtils.dp(12), DensityUtils.dp(12), 0);
        }
        itemView.setLayoutParams(itemViewLayoutParams);
    }

    /**
     * 处理类型一
     */
    private void handleTypeOne() {

    }

    /**
     * 处理类型二
     */
    private void handleTypeTwo() {

    }

    /**
     * 处理类型三
     */
    private void handleTypeThree() {

    }

    protected AnchorFindHotAdapter() {
        super(null);
    }

}
