package com.valnetra.sports.user.ui.areacode;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.UserAreaNo;

import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

import area.AreaCodeItem;

/**
 * 区号适配器
 */
public class AreaCodeAdapter extends BaseQuickAdapter<AreaCodeItem,BaseViewHolder> {

    public AreaCodeAdapter(@Nullable List<AreaCodeItem> data) {
        super(LayoutRes.item_area_code,data);
    }

    /**
     * Each row shows the area's getZhName text and "+" with its getStateCode; item.areaNo must be non-null
     * or binding throws.
     */
    @Override
    protected void convert(BaseViewHolder helper, AreaCodeItem item, int p) {
        UserAreaNo userAreaNo = item.areaNo;
        helper.setText(IdRes.tv_name,userAreaNo.getZhName());
        helper.setText(IdRes.tv_number,"+" + userAreaNo.getStateCode());
    }
}
