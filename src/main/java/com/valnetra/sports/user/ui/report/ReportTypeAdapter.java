/*
 * Renders report catalog items and picks each row's background from the item's status flag.
 * clearSelection resets all flags and redraws the list.
 */
package com.valnetra.sports.user.ui.report;

import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.user.data.CatalogListBean;

import java.util.List;

import res.Colors;
import res.Drawables;
import res.Ids;
import res.Layouts;

public class ReportTypeAdapter extends BaseQuickAdapter<CatalogListBean.CatalogListItemBean, BaseViewHolder> {
    public ReportTypeAdapter() {
        super(Layouts.item_report_type);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void convert(BaseViewHolder helper, CatalogListBean.CatalogListItemBean item, int pos) {
        LinearLayout linearLayout = helper.getView(Ids.ll_report_type);
        TextView tvName = helper.getView(Ids.tv_report_type);
        if (item.isStatus()) {
            linearLayout.setBackgroundResource(Drawables.bg_report_type_selected);
            tvName.setTextColor(ResourceUtils.getColor(Colors.skin_B6BFCE_66FFFFFF));
        } else {
            linearLayout.setBackgroundResource(Drawables.bg_report_type_normal);
            tvName.setTextColor(ResourceUtils.getColor(Colors.skin_B6BFCE_66FFFFFF));
        }
        tvName.setText(item.getCatalogName());
    }

    //清除选中状态
    public void clearSelection() {
        List<CatalogListBean.CatalogListItemBean> list = getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setStatus(false);
        }
        notifyDataSetChanged();
    }
}
