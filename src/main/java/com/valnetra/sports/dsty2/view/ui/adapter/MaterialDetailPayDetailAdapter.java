/*
 * Binds purchase records into a payment list. Each row shows the buyer nickname, the price and the
 * creation date. The icon is chosen from the adapter-wide pay type, not from the record.
 * setPayType only changes the field, so rows already bound keep their icon until the adapter is
 * notified.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import skin.ResourceHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty2.model.entity.MaterialBuy;

import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;

/**
 *  付费列表
 */
public class MaterialDetailPayDetailAdapter extends BaseQuickAdapter<MaterialBuy, BaseViewHolder> {

    /**
     * Pay type shared by all rows. "1" selects the first icon; any other value, null included,
     * selects the other icon, because the comparison calls equals on the literal.
     */
    private String payType = "1";

    public MaterialDetailPayDetailAdapter(@Nullable List<MaterialBuy> data) {
        super(LayoutRes.itemPayDetail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialBuy item, int position) {
        // The view with id payDate is held as idText and receives the record's creation date.
        TextView idText = helper.getView(IdRes.payDate);
        TextView nameText = helper.getView(IdRes.payName);
        TextView onePriceText = helper.getView(IdRes.price);
        ImageView payIcon = helper.getView(IdRes.payIcon);
        nameText.setText(item.getNickName());
        onePriceText.setText(item.getPrice());
        idText.setText(item.getCreatedDate());

        payIcon.setImageDrawable(ResourceHelper.getDrawable(mContext, "1".equals(payType) ?
                ResourceIds.payIconTypeOne :
                ResourceIds.payIconTypeOther));

    }

    public void setPayType(String type) {
        payType = type;
    }
}
