/*
 * Reuses MaterialAdapter's row binding for match rows. After the parent binds the prophecy result,
 * it sets the match info view through setGone with false, replacing whatever visibility the parent
 * gave it.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty2.model.entity.MaterialData;

import app.resources3.IdRes;

public class MaterialMatchAdapter extends MaterialAdapter {

    @Override
    protected void bindProphecyResult(BaseViewHolder helper, MaterialData item, int position) {
        super.bindProphecyResult(helper, item, position);
        helper.setGone(IdRes.materialMatchInfo, false);
    }
}
