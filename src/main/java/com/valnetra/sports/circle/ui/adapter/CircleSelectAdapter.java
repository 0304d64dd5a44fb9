/*
 * Binds circle entries to rows, each with a rounded icon, a name and a divider whose left indent
 * depends on the row's place. The last row's divider has no indent, and every other row's divider
 * is indented by dp_14.
 */
package com.valnetra.sports.circle.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.circle.model.entity.CircleHotItemBean;

import java.util.List;

import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;

import util.ImageLoader;

public class CircleSelectAdapter extends BaseQuickAdapter<CircleHotItemBean, BaseViewHolder> {

    public CircleSelectAdapter(@Nullable List<CircleHotItemBean> data) {
        super(LayoutRes.ITEM_SELECT, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CircleHotItemBean item, int position) {
        ImageLoader.loadRound(mContext, item.icon, (ImageView) helper.getView(IdRes.IV_CIRCLE_ICON));
        helper.setText(IdRes.TV_CIRCLE_NAME, item.circleName);
        View divider = helper.getView(IdRes.DIVIDER);
        // The cast assumes the divider's parent is a LinearLayout; any other parent makes it throw
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) divider.getLayoutParams();
        // Both branches set all four margins, so a recycled holder never keeps the previous row's
        // indent.
        if (position==getItemCount()-1) {
            layoutParams.setMargins(0,0,0,0);
        } else {
            layoutParams.setMargins((int) mContext.getResources().getDimension(DimenRes.dp_14),0,0,0);
        }
        divider.setLayoutParams(layoutParams);
    }
}
