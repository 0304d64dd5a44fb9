/*
 * Binds rows of an odds change log. Each row shows home and away values in colours taken from the
 * item, the return rate with a percent sign, and the update time formatted by
 * DateUtils.formatUpdateTime.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.DateUtils;
import com.valnetra.sports.dsty3.model.MatchOdsLogData;

import app.resource.IdRes;
import app.resource.LayoutRes;

public class MatchOdsLogAdapter extends BaseQuickAdapter<MatchOdsLogData, BaseViewHolder> {
    public MatchOdsLogAdapter() {
        super(LayoutRes.item_match_ods_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchOdsLogData item, int position) {
        // A null item leaves the recycled row showing whatever it last displayed.
        if(item==null){
            return;
        }
        int currentPosition=helper.getAdapterPosition();

        TextView homeTv=helper.getView(IdRes.tv_log_home);
        TextView awayTv=helper.getView(IdRes.tv_log_away);
        homeTv.setTextColor(item.getHomeColorRes());
        homeTv.setText(item.getHomeValue());

        awayTv.setTextColor(item.getAwayColorRes());
        awayTv.setText(item.getAwayValue());

        // getReBack is concatenated as is, e.g. 95.5 becomes "95.5%", with no rounding here.
        helper.setText(IdRes.tv_log_return_rate,item.getReBack()+"%");
        helper.setText(IdRes.tv_log_update_time, DateUtils.formatUpdateTime(item.getUpdateTime()));
    }
}
