/*
 * Renders league filter entries where the item view itself is a TextView. Each bind applies a
 * skinned text color and background, sets the league name, and marks the view selected from the
 * entry, so state-based resources can show the chosen league.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import android.widget.TextView;

import skin.ResourceHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty2.model.entity.MaterialFilter;

import java.util.ArrayList;

import app.resources3.ColorRes;
import app.resources3.ResourceIds;

public class MaterialFilterAdapter extends BaseQuickAdapter<MaterialFilter, BaseViewHolder> {

    public MaterialFilterAdapter(int layoutResId) {
        // Starts with an empty list; entries are supplied later through the base adapter.
        super(layoutResId, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialFilter item, int position) {
        // A null item, or a layout whose root is not a TextView, leaves the recycled view as it
        // was, so it may still show an earlier entry.
        if (item != null && helper.itemView instanceof TextView) {
            ((TextView) helper.itemView).setTextColor(ResourceHelper.getColor(mContext, ColorRes.bg_material_sub_tab_layout_text));
            ((TextView) helper.itemView).setBackground(ResourceHelper.getDrawable(mContext, ResourceIds.filterItemBg));
            helper.itemView.setSelected(item.isSelected());
            ((TextView) helper.itemView).setText(item.getLeagueName());
        }
    }
}
