/*
 * Binds one row per index record. The row's text is computed by the strategy from that record and
 * the record after it. Swapping the strategy with setStrategy changes how existing rows are
 * rendered the next time they bind.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.view.View;
import android.widget.TextView;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.widget.MultTextView;
import com.valnetra.sports.dsty.data.MatchIndex;
import com.valnetra.sports.dsty.ui.z.adapter.IndexDetailStrategy;

import helper.IndexDataUtils;

import java.util.ArrayList;

public class IndexDetailAdapter extends BaseQuickAdapter<MatchIndex, BaseViewHolder> {

    private IndexDetailStrategy strategy;
    boolean needsRefresh = false;

    public IndexDetailAdapter(IndexDetailStrategy strategy) {
        super(LayoutRes.item_index_detail, new ArrayList<MatchIndex>());
        this.strategy = strategy;
    }

    /**
     * Returns the following item, or a new empty MatchIndex for the last row, so the strategy
     * never receives null as the next record.
     */
    private MatchIndex nextItem(int position) {
        MatchIndex next = position < getItemCount() - 1 ? getItem(position + 1) : null;
        if (next == null) {
            next = new MatchIndex();
        }
        return next;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchIndex item, int position) {
        // With no strategy set, the row is left unbound.
        if (strategy == null) {
            return;
        }

        // prepare runs on the item before the strategy reads it, so getValue sees the prepared
        // record.
        IndexDataUtils.prepare(item);

        MultTextView multTextView = helper.getView(IdRes.tv_mult_values);
        TextView tv = helper.getView(IdRes.tv_center);
        multTextView.setTexts(this.strategy.getValue(item, nextItem(position)));
        // The center view is shown only when the item asks for an icon, and hidden otherwise so
        // that recycled rows do not keep it.
        if (item.isShowIcon()) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the strategy and resets needsRefresh to false. Rows already on screen change only
     * once they bind again.
     */
    public void setStrategy(IndexDetailStrategy strategy) {
        needsRefresh = false;
        this.strategy = strategy;
    }
}
