/*
 * Adapter for a strip of match dates; each row has a main label and a secondary time label.
 * Today's row shows a fixed string at size 14 and hides the secondary label. Other days show the
 * formatted date at size 11 with the time visible. Both labels use one colour when the item is
 * selected and another when it is not.
 */
package com.valnetra.sports.dsty.ui.f.ui.football;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.DateUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty.data.MatchDateBean;

import java.util.Date;

public class MatchDateAdapter extends BaseQuickAdapter<MatchDateBean, BaseViewHolder> {
    public MatchDateAdapter() {
        super(LayoutRes.hj);
    }

    @Override
    public void convert(BaseViewHolder helper, MatchDateBean item, int position) {
        // Rows with a missing holder or item are left as they are.
        if (null == helper || null == item) {
            return;
        }
        // Compares formatted day strings, so any time on the current calendar day counts as today.
        if (DateUtils.formatDay(new Date()).equals(DateUtils.formatDay(item.getDate()))) {
            helper.setText(IdRes.m7, mContext.getString(StringIds.on));
            helper.setTextSize(IdRes.m7, 14);
            // In this adapter library setGone(id, false) makes the view GONE, so today's row has
            // no time label.
            helper.setGone(IdRes.mi, false);
        } else {
            helper.setText(IdRes.mi, DateUtils.formatTime(item.getDate().getTime()));
            helper.setText(IdRes.m7, DateUtils.formatDate(item.getDate().getTime()));
            helper.setTextSize(IdRes.m7, 11);
            // true makes the time label visible again; the view holder may be reused from a today
            // row.
            helper.setGone(IdRes.mi, true);
        }
        // Colour is set on both labels every time, so a recycled row never keeps its old selection
        // colour.
        if (item.getSelected()) {

            helper.setTextColor(IdRes.mi, ResourceUtils.getContext().getResources().getColor(ColorRes.color_b36716));
            helper.setTextColor(IdRes.m7, ResourceUtils.getContext().getResources().getColor(ColorRes.color_b36716));


        } else {

            helper.setTextColor(IdRes.mi, ResourceUtils.getContext().getResources().getColor(ColorRes.color_b1b2b7));
            helper.setTextColor(IdRes.m7, ResourceUtils.getContext().getResources().getColor(ColorRes.color_b1b2b7));
        }

    }
}
