/*
 * Binds one home-versus-away statistic row: each side's PercentLineView gets its percent and a
 * start colour, with the text values and the description beside them. A side whose percent is not
 * positive, or whose value text is "0.0", is drawn in a fixed light grey instead of its own
 * colour.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.graphics.Color;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.FootballHostAwayValueBean;
import com.valnetra.sports.baselib.widget.PercentLineView;

public class FootballHostAwayTongJiAdapter extends BaseQuickAdapter<FootballHostAwayValueBean, BaseViewHolder> {

    public FootballHostAwayTongJiAdapter() {
        super(LayoutRes.item_football_host_away_tongji);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootballHostAwayValueBean item ,int pos) {
        PercentLineView vHost = helper.itemView.findViewById(IdRes.host_line);
        vHost.setPercent(item.getHostPercent());
        // Both conditions must hold for the side's own colour; a positive percent whose value text
        // is "0.0" still gets the grey.
        if(item.getHostPercent() > 0 && !"0.0".equalsIgnoreCase(item.getHostValue())) {
            vHost.setStartColor(item.getStartColorLeft());
        }else {
            vHost.setStartColor(Color.parseColor("#f2f4f9"));
        }
        // The text is set whatever colour the bar received.
        helper.setText(IdRes.tv_host_value, item.getHostValue());
        helper.setText(IdRes.tv_des, item.getDes());

        PercentLineView vAway = helper.itemView.findViewById(IdRes.away_line);
        vAway.setPercent(item.getAwayPercent());
        if(item.getAwayPercent() > 0 && !"0.0".equalsIgnoreCase(item.getAwayValue())) {
            vAway.setStartColor(item.getStartColorRight());
        }else {
            vAway.setStartColor(Color.parseColor("#f2f4f9"));
        }
        helper.setText(IdRes.tv_away_value, item.getAwayValue());
    }
}
