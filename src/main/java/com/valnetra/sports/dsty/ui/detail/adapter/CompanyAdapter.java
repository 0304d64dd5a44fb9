/*
 * Binds a list of selectable company entries, each showing a head letter, names, district and an
 * optional main organisation. Each entry has a selectable icon whose selected state mirrors the
 * bean. Taps on that icon are passed to the adapter's child-click listener, and the selection
 * change itself is handled there.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.entity.CusDataBean;

import java.util.List;

public class CompanyAdapter extends BaseQuickAdapter<CusDataBean, BaseViewHolder> {


    public CompanyAdapter(@Nullable List<CusDataBean> data) {
        super(LayoutRes.g3n, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CusDataBean item, int posotion) {
        String firstLatter = item.getHeadLetter();

        // The qqw view is shown only for entries marked last and is GONE for all others.
        helper.setVisibleGone(IdRes.qqw,item.isLast());
        helper.setText(IdRes.ak, firstLatter)
                .setText(IdRes.qqv, item.getCnName())
                .setText(IdRes.qyk, item.getDistrict())
                .setText(IdRes.gdg, item.getMainOrg())
                .setVisible(IdRes.gdg, !TextUtils.isEmpty(item.getMainOrg()));
        ((ImageView) helper.getView(IdRes.d9)).setSelected(item.isSelected());
        // Registers the icon as a clickable child so that the adapter's item-child-click listener
        // receives the taps.
        helper.addOnClickListener(IdRes.d9);
    }
}
