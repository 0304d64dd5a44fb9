/*
 * Displays hot search entries with their own layout. The nickname is passed through
 * StringUtils.ellipsize with a limit of 4, and a skinned text color and a fixed background are
 * applied to the same view. convert replaces the parent binding rather than calling it, so any
 * change to the parent's convert does not reach this adapter.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import android.widget.TextView;

import skin.ResourceHelper;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.StringUtils;
import com.valnetra.sports.dsty2.model.entity.MaterialSpecialSearch;

import java.util.List;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;

/**
 * 热门
 */
public class MaterialSpecialSearchHotAdapter extends MaterialSpecialSearchHistoryAdapter {

    public MaterialSpecialSearchHotAdapter(List<MaterialSpecialSearch> data) {
        super(LayoutRes.itemSearchHot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialSpecialSearch item, int position) {
        helper.setText(IdRes.searchName, StringUtils.ellipsize(item.getNickname(), 4));
        TextView tv = helper.getView(IdRes.searchName);
        // The text color is resolved through the skin helper on every bind, and the background is
        // set each time as well, so recycled rows get both again.
        helper.setTextColor(IdRes.searchName, ResourceHelper.getColorRes(mContext, ColorRes.skin_B6BFCE_66FFFFFF));
        helper.setBackgroundRes(IdRes.searchName, ResourceIds.searchHotBg);
    }


}
