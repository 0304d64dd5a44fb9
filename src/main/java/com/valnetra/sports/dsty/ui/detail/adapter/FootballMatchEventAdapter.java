/*
 * Declares a single-type adapter for event phrase items whose convert binds nothing, so each row
 * shows only its layout as inflated; the constructor passes 0 as the layout.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.im.entity.EventPhraseBean;

public class FootballMatchEventAdapter extends BaseQuickAdapter<EventPhraseBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EventPhraseBean s, int position) {

    }

    protected FootballMatchEventAdapter() {
        super(0);
    }
}
