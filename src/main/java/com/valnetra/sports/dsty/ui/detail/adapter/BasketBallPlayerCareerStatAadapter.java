package com.valnetra.sports.dsty.ui.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.data.BasketBallPlayerCareerStat;

import java.util.ArrayList;

/**
 * Season rows of a basketball player's career statistics; the header row is shown first when
 * withHeader is true.
 */
public class BasketBallPlayerCareerStatAadapter extends BaseQuickAdapter<BasketBallPlayerCareerStat, BaseViewHolder> {
    private final boolean withHeader;

    public BasketBallPlayerCareerStatAadapter(boolean withHeader) {
        super(R.layout.pp_text_item, new ArrayList<>());
        this.withHeader = withHeader;
    }

    @Override
    protected void convert(BaseViewHolder helper, BasketBallPlayerCareerStat item, int position) {
        helper.setText(R.id.pp_text, String.valueOf(position + 1));
    }

    public boolean isWithHeader() {
        return withHeader;
    }
}
