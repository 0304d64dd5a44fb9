package com.valnetra.sports.dsty1.ui.personal.adapter.anchor;

import android.content.Context;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.anchor.AnchorRecordGroup;
import java.util.List;

/**
 * AnchorRecordNewAdapter: list adapter.
 */
public class AnchorRecordNewAdapter extends BaseQuickAdapter<AnchorRecordGroup, BaseViewHolder> {
    public AnchorRecordNewAdapter(Context context, List<AnchorRecordGroup> data) {
        super(R.layout.pp_text_item, data);
    }

    protected void convert(BaseViewHolder helper, AnchorRecordGroup item, int position) {
        helper.setText(R.id.pp_text, item == null ? "" : String.valueOf(item));
    }
}
