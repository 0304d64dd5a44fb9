/*
 * Reuses the anchor selection row binding and only changes the entry label according to the
 * display mode given at construction.
 */
package com.valnetra.sports.main.anchor.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;

import app.resources2.ViewIds;

import java.util.List;

/**
 * @desc 主播预约选择适配器
 */
public class AnchorReservationSelectAdapter extends AnchorSelectAdapter {
    public AnchorReservationSelectAdapter(@Nullable List<AnchorInfo2> data, String displayMode) {
        super(data, displayMode);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo2 item, int position) {
        super.convert(helper, item, position);
        // displayMode "1" labels the entry "去看看"; any other value, null included, gives "进入",
        // overriding whatever the base binding set.
        if ("1".equals(displayMode)){
            helper.setText(ViewIds.tv_get_anchor_in,"去看看");
        }else {
            helper.setText(ViewIds.tv_get_anchor_in,"进入");
        }
    }
}
