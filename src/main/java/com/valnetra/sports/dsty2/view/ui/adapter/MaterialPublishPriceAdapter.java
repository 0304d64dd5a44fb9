/*
 * Binds price options into selectable cells. Each cell mirrors the option's selected and enabled
 * flags. The icon depends on whether the type is "QZ". A price of exactly "0" is shown as "免费"
 * with the icon hidden.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishPrice;

import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;

/**
 * 付费选项列表
 */
public class MaterialPublishPriceAdapter extends BaseQuickAdapter<MaterialPublishPrice, BaseViewHolder> {

    public MaterialPublishPriceAdapter(List<MaterialPublishPrice> data) {
        super(LayoutRes.itemPublishPrice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialPublishPrice item, int position) {
        ViewGroup container = helper.getView(IdRes.priceContainer);
        ImageView icon = helper.getView(IdRes.priceIcon);
        TextView priceText = helper.getView(IdRes.price);
        String priceString = item.getPrice();

        // Forced visible on every bind, so a recycled cell hidden elsewhere appears again.
        container.setVisibility(View.VISIBLE);
        container.setSelected(item.isSelected());
        icon.setBackgroundResource("QZ".equals(item.getType()) ? ResourceIds.priceIconQz : ResourceIds.priceIconOther);
        // Only the exact string "0" counts as free. Values such as "0.0" or "00" are shown
        // unchanged, with the icon.
        priceText.setText("0".equals(priceString) ? "免费" : priceString);
        icon.setVisibility("0".equals(priceString) ? View.GONE : View.VISIBLE);

        boolean enable = item.isEnable();
        container.setEnabled(enable);
        // Disabled options are dimmed to half opacity, and setEnabled above gives the container
        // its disabled state.
        if (enable) {
            container.setAlpha(1f);
        } else {
            container.setAlpha(0.5f);
        }
    }

}
