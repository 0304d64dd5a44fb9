/*
 * Fills the stats part of a team's player table from TeamDataPlayer items. Type 2 rows write
 * fourteen basketball stats into text views. The type 1 title row builds one TextOrderView per
 * stat, all wired to funClick. The highlighted column and its state are read from the title item's
 * getOrderIndex and getOrderStatue on each bind. Title order matches the order in which stat
 * fields are written for type 2 rows, so both must change together.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.TeamDataPlayer;
import com.valnetra.sports.dsty.ui.detail.widget.TextOrderView;

import java.util.List;

import kotlin.jvm.functions.Function2;

import util.DensityUtils;

public class MatchLibTeamDetailDataRightAdapter extends BaseMultiItemQuickAdapter<TeamDataPlayer, BaseViewHolder> {
    /**
     * Passed to every title cell as its order-change listener.
     */
    Function2<Integer, Integer, Integer> funClick;

    public MatchLibTeamDetailDataRightAdapter(@Nullable List<TeamDataPlayer> data, Function2<Integer, Integer, Integer> funClick) {
        super(data);
        addItemType(1, LayoutRes.item_team_data_stats_title);
        addItemType(2, LayoutRes.item_team_data_stats);
        this.funClick = funClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDataPlayer item, int i) {
        // Each value is turned into text by concatenating it with "", which keeps setText(int)
        // from reading a number as a string resource id; the double-double count is cast to int
        // first, dropping any fraction.
        if (item.getItemType() == 2) {
            ((TextView)helper.getView(IdRes.tv_matches)).setText(""+item.getMatches());
            ((TextView)helper.getView(IdRes.tv_minutes)).setText(""+item.getMinutesPlayed());
            ((TextView)helper.getView(IdRes.tv_points)).setText(""+item.getPoints());
            ((TextView)helper.getView(IdRes.tv_rebounds)).setText(""+item.getRebounds());
            ((TextView)helper.getView(IdRes.tv_assists)).setText(""+item.getAssists());
            ((TextView)helper.getView(IdRes.tv_blocks)).setText(""+item.getBlocks());
            ((TextView)helper.getView(IdRes.tv_steals)).setText(""+item.getSteals());
            ((TextView)helper.getView(IdRes.tv_turnovers)).setText(""+item.getTurnovers());
            ((TextView)helper.getView(IdRes.tv_fouls)).setText(""+item.getPersonalFouls());

            ((TextView)helper.getView(IdRes.tv_field_goals)).setText(""+item.getFieldGoalsMade());
            ((TextView)helper.getView(IdRes.tv_three_pointers)).setText(""+item.getThreePointersMade());
            ((TextView)helper.getView(IdRes.tv_free_throws)).setText(""+item.getFreeThrowsMade());

            ((TextView)helper.getView(IdRes.tv_double_doubles)).setText(""+(int) item.getDoubleDoubles());
            ((TextView)helper.getView(IdRes.tv_triple_doubles)).setText(""+item.getTripleDoubles());



        }
        if (item.getItemType() == 1) {

            // Fourteen titles, one per stat column bound above and in the same order.
            String[] titleArr = new String[]{"出场", "分钟", "得分", "篮板", "助攻", "盖帽", "抢断", "失误", "个犯",
                    "投篮", "三分", "罚球","两双","三双"};

            LinearLayout layout = helper.getView(IdRes.layout_stat_titles);
            // Clears cells from an earlier bind, so a recycled title row does not stack a second
            // set.
            layout.removeAllViews();

            // Uses a fixed 50 dp per cell, unlike the screen-scaled widths in the ranking table.
            int width = DensityUtils.dp2px(50);

            if (item.getItemType() == 1) {
                for (int pos = 0; pos < titleArr.length; pos++) {
                    TextOrderView view = new TextOrderView(mContext);
                    view.setWidth(width);
                    view.setIndex(pos);
                    // The active sort column takes the item's stored state, and all others get
                    // state 1.
                    if(pos == item.getOrderIndex()){
                        view.setStatue(item.getOrderStatue());
                    }else{
                        view.setStatue(1);
                    }

                    view.setText(titleArr[pos]);

                    view.setOrderChangedListener(funClick);
                    view.initView();
                    layout.addView(view);
                }
            }
        }
    }
}
