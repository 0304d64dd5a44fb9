/*
 * Shows one prophecy-result icon per trend item, using the row's root view itself as the image.
 * The adapter starts with an empty list, so items arrive only through later data calls.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty2.model.entity.MaterialConfigUtil;
import com.valnetra.sports.dsty2.model.entity.MaterialTrend;

import java.util.ArrayList;

import app.resources3.LayoutRes;

public class MaterialTrendAdapter extends BaseQuickAdapter<MaterialTrend, BaseViewHolder> {
    public MaterialTrendAdapter() {
        super(LayoutRes.item_material_trend, new ArrayList<MaterialTrend>());
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MaterialTrend item, final int position) {
       // A null item returns before touching the view, so a recycled row keeps whatever it showed
       // before.
       if (item == null) return;
       View rootView = helper.itemView;
       if (rootView instanceof ImageView) {
          ImageView imageView = (ImageView) rootView;
          int id = MaterialConfigUtil.getProphecyResultIcon(item.getProphecyResult());
          // A non-positive id means no icon; INVISIBLE hides it while keeping its space in the
          // layout.
          if (id > 0) {
             imageView.setVisibility(View.VISIBLE);
             imageView.setBackgroundResource(id);
          } else {
             imageView.setVisibility(View.INVISIBLE);
          }
       }
    }
}
