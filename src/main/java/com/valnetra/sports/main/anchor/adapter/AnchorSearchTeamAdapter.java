/*
 * Binds each team search result to the shared single-text row layout, putting the team name into
 * pp_text.
 */
package com.valnetra.sports.main.anchor.adapter;

import android.content.Context;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.live.data.entity.Teams;
import java.util.List;

/**
 * AnchorSearchTeamAdapter: list adapter; a row shows the result's team name.
 */
public class AnchorSearchTeamAdapter extends BaseQuickAdapter<Teams, BaseViewHolder> {
    public AnchorSearchTeamAdapter(List<Teams> data) {
        super(R.layout.pp_text_item, data);
    }

    protected void convert(BaseViewHolder helper, Teams item, int position) {
        // A null item shows empty text instead of failing on getTeamName().
        helper.setText(R.id.pp_text, item == null ? "" : item.getTeamName());
    }
}
