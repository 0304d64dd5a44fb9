/*
 * Binds each BottomSheetItem's title into an item_bottom_sheet row. It registers the row container
 * as a child-click target, so the owning dialog's child-click listener receives the taps.
 */
package com.valnetra.sports.dsty1.ui.home.widget;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;

public class BottomSheetAdapter extends BaseQuickAdapter<BottomSheetDialog.BottomSheetItem, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, BottomSheetDialog.BottomSheetItem item, int position) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (item == null) {
            return;
        }
        ImageView iconIv = helper.getView(IdRes.iv_sheet_icon);
        TextView titleTv = helper.getView(IdRes.tv_sheet_title);
        helper.addOnClickListener(IdRes.ll_sheet_item);
        titleTv.setText(item.title);
    }

    public BottomSheetAdapter(@Nullable List<BottomSheetDialog.BottomSheetItem> data) {
        super(LayoutRes.item_bottom_sheet, data);
    }
}
