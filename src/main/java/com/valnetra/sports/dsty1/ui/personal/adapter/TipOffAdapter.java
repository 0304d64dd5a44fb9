/*
 * Binds each ReportAuthorReason to one row of the pp_text_item layout, using the list passed in as
 * the adapter's data.
 */
package com.valnetra.sports.dsty1.ui.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.dsty1.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

/**
 * List of report reasons, one text row each.
 */
public class TipOffAdapter extends BaseQuickAdapter<ReportAuthorReason, BaseViewHolder> {

    public TipOffAdapter(List<ReportAuthorReason> data) {
        super(R.layout.pp_text_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportAuthorReason item, int position) {
        // Only the reason is shown. The bean's content, id, entity and topic are not read here.
        helper.setText(R.id.pp_text, item.getReason());
    }
}
