/*
 * Binds system message rows with a formatted creation time and content text, giving the first row
 * a dp_10 top margin and every other row none.
 */
package com.valnetra.sports.user.ui.account.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import drawables.DimenRes;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.DateUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.user.data.MySystemMessageInfo;

import formatting.TimeFormatter;

import java.util.List;

public class MySystemMessageAdapter extends BaseQuickAdapter<MySystemMessageInfo, BaseViewHolder> {



    public MySystemMessageAdapter(@Nullable List<MySystemMessageInfo> data) {
        super(LayoutRes.gtb, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MySystemMessageInfo mySystemMessageInfo, int position) {
        // The else branch resets the margin to 0 because holders are recycled, and one that last
        // showed row 0 would otherwise keep the gap. The cast requires the item view's layout
        // params to be MarginLayoutParams.
        if (position == 0) {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).topMargin = (int) ResourceUtils.getDimension(DimenRes.dp_10);
        } else {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).topMargin = 0;
        }
        holder.setText(IdRes.qbh, TimeFormatter.format(DateUtils.helper.parseDate(mySystemMessageInfo.getCreatedDate())));
        holder.setText(IdRes.qbn,  mySystemMessageInfo.getContent());
    }
}
