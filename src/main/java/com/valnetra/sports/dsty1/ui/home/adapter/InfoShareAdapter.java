/*
 * Binds the list of share options into rows. Each item's numeric id picks the icon and the label:
 * ids 1 to 4 have their own resource pairs, and every other id falls back to the "other" pair.
 * Taps on the row layout are registered as child clicks, so the host's item-child-click listener
 * receives them. Only the last row gets a bottom margin.
 */
package com.valnetra.sports.dsty1.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty1.ui.home.bean.InfoShareBean;

import util.DensityUtils;

import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

public class InfoShareAdapter extends BaseQuickAdapter<InfoShareBean, BaseViewHolder> {
    public InfoShareAdapter(@Nullable List<InfoShareBean> data) {
        super(LayoutRes.item_info_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoShareBean item, int position) {
        // A null item returns before any view is touched, so a recycled row keeps whatever it
        // showed last.
        if (null == item) return;
        int id = item.getId();
        ImageView ivImg = helper.getView(IdRes.iv_share_icon);
        TextView tvName = helper.getView(IdRes.tv_share_name);
        helper.addOnClickListener(IdRes.layout_share_item);
        // For example, id 3 gets ic_share_type_3 and share_type_3, while id 0 or 7 gets the
        // "other" icon and text.
        switch (id) {
            case 1:
                ivImg.setBackgroundResource(ResourceIds.ic_share_type_1);
                tvName.setText(ResourceUtils.getString(StringRes.share_type_1));
                break;
            case 2:
                ivImg.setBackgroundResource(ResourceIds.ic_share_type_2);
                tvName.setText(ResourceUtils.getString(StringRes.share_type_2));

                break;
            case 3:
                ivImg.setBackgroundResource(ResourceIds.ic_share_type_3);
                tvName.setText(ResourceUtils.getString(StringRes.share_type_3));
                break;
            case 4:
                ivImg.setBackgroundResource(ResourceIds.ic_share_type_4);
                tvName.setText(ResourceUtils.getString(StringRes.share_type_4));
                break;
            default:
                ivImg.setBackgroundResource(ResourceIds.ic_share_type_other);
                tvName.setText(ResourceUtils.getString(StringRes.share_type_other));
                break;
        }
        // The cast needs layout_share_item to be the row's root view, whose params are
        // RecyclerView.LayoutParams; other params would throw ClassCastException.
        RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) helper.getView(IdRes.layout_share_item).getLayoutParams();
        // With 5 items only position 4 gets the 20 dp bottom margin.
        if (position == getItemCount() - 1) {
            itemLayoutParams.bottomMargin = DensityUtils.dpToPx(20.0F);
        } else {
            // This reset is needed because views are recycled: a view that was once last would
            // otherwise keep its 20 dp margin in the middle of the list.
            itemLayoutParams.bottomMargin = 0;
        }
    }
}
