package com.valnetra.sports.dsty.ui.z.adapter;

import android.widget.TextView;

import skin.ResourceHelper;

import resources.Colors;
import app.resources.DrawableIds;
import resources.Layouts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.HotSearch;
import com.valnetra.sports.baselib.utils.StringUtils;

import java.util.ArrayList;

/**
 * Shows hot search terms as chips whose root view is a TextView, with the first three marked as
 * selected and long names truncated.
 */
public class MatchSearchHotAdapter extends BaseQuickAdapter<HotSearch, BaseViewHolder> {
    public MatchSearchHotAdapter() {
        super(Layouts.search_hot_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearch item, int position) {
        TextView tv = (TextView) helper.itemView;
        // Names are shortened by StringUtils.truncate with a limit of 6.
        tv.setText(StringUtils.truncate(item.getName(),6));
        // Positions 0 to 2 are selected, so the background can style the top three terms
        // differently; it is set on every bind so recycled chips are reset.
        tv.setSelected(position < 3);
        // Background and text colour are looked up through ResourceHelper on every bind instead of
        // once in the layout.
        tv.setBackground(ResourceHelper.getDrawable(mContext, DrawableIds.bg_hot_search));
        tv.setTextColor(ResourceHelper.getColor(mContext, Colors.skin_B6BFCE_66FFFFFF));
    }
}
