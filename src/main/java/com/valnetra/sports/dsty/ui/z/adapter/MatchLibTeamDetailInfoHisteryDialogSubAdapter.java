/*
 * Binds one row of up to three year strings into three text views. A null slot, as in the last row
 * built by the parent adapter, shows as empty text.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MatchLibTeamDetailInfoHisteryDialogSubAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {
    public MatchLibTeamDetailInfoHisteryDialogSubAdapter(@Nullable List<String[]> data) {
        super(LayoutRes.item_history_honor_years, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String[] item, int i) {
        ((TextView)(helper.getView(IdRes.tv_year1))).setText(item[0]);
        // Length checks let shorter arrays skip the second and third views.
        if (item.length>1) {
            ((TextView) (helper.getView(IdRes.tv_year2))).setText(item[1]);
        }
        if (item.length>2) {
            ((TextView) (helper.getView(IdRes.tv_year3))).setText(item[2]);
        }
    }
}
