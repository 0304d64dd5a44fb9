/*
 * Shows a team's honours, one row per tournament. The comma-separated years string is counted for
 * the title and regrouped into rows of three. A new nested
 * MatchLibTeamDetailInfoHisteryDialogSubAdapter then shows those rows in a vertical list.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.HistoryHonor;

import java.util.LinkedList;
import java.util.List;

import util.ImageLoader;

public class MatchLibTeamDetailInfoHisteryDialogAdapter extends BaseQuickAdapter<HistoryHonor, BaseViewHolder> {
    public MatchLibTeamDetailInfoHisteryDialogAdapter(@Nullable List<HistoryHonor> data) {
        super(LayoutRes.item_history_honor, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HistoryHonor item, int i) {
        String yearsStr = item.getYears();
        // getYears must not be null. Split drops trailing empty parts, and an empty string still
        // yields one element. For example, "2001, 2005, 2010" gives a count of 3 and a title
        // ending in "-3".
        String[] t = yearsStr.split("\\,");
        ImageLoader.showImage(mContext,item.getTournamentLogo(), helper.getView(IdRes.iv_icon));
        ((TextView)(helper.getView(IdRes.tv_tournament))).setText(item.getTournamentName()+"-"+t.length);
        MatchLibTeamDetailInfoHisteryDialogSubAdapter adapter = new MatchLibTeamDetailInfoHisteryDialogSubAdapter(null);
        RecyclerView rcv = helper.getView(IdRes.rv_years);
        rcv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        rcv.setAdapter(adapter);

        List<String[]> list = new LinkedList<String[]>();

        // group the years into rows of three
        String [] strArr = new String[3];
        for (int j = 0; j<t.length; j++) {
            // Spaces are removed. For five years the rows are [y1,y2,y3] and [y4,y5,null], since a
            // full row is closed at j%3==2 and a partial one at the last year.
            strArr[j%3] = t[j].replace(" ","");
            if (j%3==2 || j==t.length-1) {
                list.add(strArr);
                strArr = new String[3];

            }

        }

        adapter.setNewData(list);
    }
}
