/*
 * Binds each rights entry to a single text row, bolding entries of item type 1 and showing all
 * others in normal weight.
 */
package com.valnetra.sports.user.ui.member.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.user.ui.member.bean.MemberRightsBean;

import java.util.List;

/**
 * Member rights list: a numbered right name (item type 1, bold) followed by its description
 * (item type 2).
 */
public class MemberRightsAdapter extends BaseQuickAdapter<MemberRightsBean, BaseViewHolder> {

    public MemberRightsAdapter(List<MemberRightsBean> data) {
        super(R.layout.pp_text_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberRightsBean item, int position) {
        TextView text = helper.getView(R.id.pp_text);
        text.setText(item.getName());
        // Set on every bind, not only for type 1, since a recycled row would otherwise keep a
        // previous row's bold.
        text.setTypeface(null, item.getItemType() == 1 ? Typeface.BOLD : Typeface.NORMAL);
        // Every row is start-aligned, whatever the layout sets.
        text.setGravity(android.view.Gravity.START);
    }
}
