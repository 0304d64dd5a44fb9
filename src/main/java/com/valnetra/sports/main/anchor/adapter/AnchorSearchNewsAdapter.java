/*
 * Binds each news search result to the shared single-text row layout, putting the news title into
 * pp_text.
 */
package com.valnetra.sports.main.anchor.adapter;

import android.content.Context;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.dsty1.data.InfoNews;
import java.util.List;

/**
 * AnchorSearchNewsAdapter: list adapter; a row shows the result's title.
 */
public class AnchorSearchNewsAdapter extends BaseQuickAdapter<InfoNews, BaseViewHolder> {
    public AnchorSearchNewsAdapter(List<InfoNews> data) {
        super(R.layout.pp_text_item, data);
    }

    protected void convert(BaseViewHolder helper, InfoNews item, int position) {
        // A null item shows empty text instead of failing on getTitle().
        helper.setText(R.id.pp_text, item == null ? "" : item.getTitle());
    }
}
