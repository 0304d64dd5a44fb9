/*
 * A single-choice list of odds companies. A tap stores the row's position in selIndex, redraws
 * every row so that only that row shows a check mark, and then tells the listener which company
 * was chosen and at what position.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.dsty.data.QueryOdsBookBeen;

import java.util.List;

/**
 * Odds companies to choose from; the row at selIndex is marked, a tap reports the company and its
 * position.
 */
public class ScoreFootballSetOddCompanyAdapter extends BaseQuickAdapter<QueryOdsBookBeen, BaseViewHolder> {
    /**
     * -1 means no company is chosen. The field is public, so a caller can choose a row ahead of
     * time, and it shows once the list is redrawn.
     */
    public int selIndex = -1;
    private ClickListener clickListener;

    public ScoreFootballSetOddCompanyAdapter(List<QueryOdsBookBeen> data) {
        super(R.layout.pp_two_text_item, data);
        setOnItemClickListener((adapter, view, position) -> {
            selIndex = position;
            // A full redraw is needed so the check mark leaves the old row as well as appearing on
            // the new one.
            notifyDataSetChanged();
            if (clickListener != null) {
                clickListener.onClick(getItem(position), position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryOdsBookBeen item, int position) {
        helper.setText(R.id.pp_text, item.getName());
        // The mark depends only on the position, so it stays on whichever row sits at selIndex
        // even if the data list changes.
        helper.setText(R.id.pp_text2, position == selIndex ? "✓" : "");
    }

    public void setClickListenre(ClickListener listener) {
        this.clickListener = listener;
    }

    /** A company was chosen. */
    public interface ClickListener {
        void onClick(QueryOdsBookBeen company, Integer position);
    }
}
