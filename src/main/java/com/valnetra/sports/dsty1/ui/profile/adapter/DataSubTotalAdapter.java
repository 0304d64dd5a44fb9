/*
 * Binds per-season stat subtotal rows: a season and league line, a fixed header of four column
 * labels, and the four matching data cells. The row layout is supplied by the caller.
 */
package com.valnetra.sports.dsty1.ui.profile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.widget.MultTextView;
import com.valnetra.sports.dsty1.ui.profile.data.DataSubTotalBean;

import res.IdRes;
import res.StringRes;

public class DataSubTotalAdapter extends BaseQuickAdapter<DataSubTotalBean, BaseViewHolder> {

    public DataSubTotalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataSubTotalBean item, int position) {
        // A null item is skipped and nothing is set on the views.
        if (item == null) {
            return;
        }

        MultTextView textView = helper.getView(IdRes.mtv_season_league);
        MultTextView titleText = helper.getView(IdRes.mtv_subtotal_header);
        MultTextView dataText = helper.getView(IdRes.mtv_subtotal_data);

        // Year and league name are joined by one space.
        textView.setTexts(item.getYear() + " " + item.getLeaugeName());
        titleText.setTexts(ResourceUtils.getString(StringRes.col_presence_starting), ResourceUtils.getString(StringRes.col_play_time), ResourceUtils.getString(StringRes.col_goals_assist), ResourceUtils.getString(StringRes.col_yellow_red));

        // Cells follow the header order; paired values are joined with a slash, so presence 10 and
        // starting 8 show as 10/8.
        dataText.setTexts(item.getPresence() + "/" + item.getStartingNum(), item.getPlayTime(), item.getGoals() + "/" + item.getAssist(), item.getYellow() + "/" + item.getRed());

    }
}
