/*
 * Shows each league's alias, or its name when the alias is null, in a centred single-line TextView
 * made in code, so layout resource 0 is never inflated.
 */
package com.valnetra.sports.baselib.widget.drag;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.entity.MatchLib;

import java.util.List;

/** Grid of the recently viewed leagues (names). Cells are built in code. */
public class NearMatchAdapter extends BaseQuickAdapter<MatchLib, BaseViewHolder> {

    public NearMatchAdapter(List<MatchLib> data) {
        super(0, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        // 8dp times the screen density, truncated: density 2.75 gives 22px and 1.5 gives 12px.
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        return createBaseViewHolder(tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLib item, int position) {
        ((TextView) helper.itemView).setText(item.getCnAlias() != null ? item.getCnAlias() : item.getCnName());
    }
}
