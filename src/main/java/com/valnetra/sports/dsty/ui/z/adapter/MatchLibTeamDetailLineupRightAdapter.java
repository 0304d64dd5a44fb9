/*
 * Shows the scrollable statistics side of a football lineup, with one header row of 13 sortable
 * column titles and player rows holding the matching 13 values. The header is built in code from
 * TextOrderView cells, and every cell gets the same sort callback passed to the constructor. The
 * header's getOrderIndex and getOrderStatue mark which column is currently sorted. Player rows
 * colour the rating by band and fall back to "-" for any missing value.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.IdRes;
import resources.Layouts;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.LineupPlayer;
import com.valnetra.sports.dsty.ui.detail.widget.TextOrderView;

import java.util.List;

import kotlin.jvm.functions.Function2;

import util.DensityUtils;

public class MatchLibTeamDetailLineupRightAdapter extends BaseMultiItemQuickAdapter<LineupPlayer, BaseViewHolder> {
    /**
     * Callback handed to each header cell so the owner can resort the data when a column title is
     * tapped.
     */
    Function2<Integer,Integer,Integer> funClick;
    public MatchLibTeamDetailLineupRightAdapter(@Nullable List<LineupPlayer> data,Function2<Integer,Integer,Integer> funClick) {
        super(data);
        addItemType(1, Layouts.lineup_right_header);
        addItemType(2, Layouts.lineup_right_player);
        this.funClick = funClick;
    }
    /**
     * Writes "-" for a null value and toString() otherwise, so numbers of any boxed type appear as
     * plain text.
     */
    void setViewText(BaseViewHolder helper,int id,Object value){
        if(value == null){
            helper.<TextView>getView(id).setText("-");
        }else{
            String text = value.toString();
            helper.<TextView>getView(id).setText(text);
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, final LineupPlayer item, int position) {
        if(item.getItemType()==2){
            if(item.getRating()==null){
               helper.<TextView>getView(IdRes.tv_rating).setText("-");
            }else{
                String rateStr = "";
                // Bands are checked from highest down with strict comparisons, so a rating of
                // exactly 9.5 falls into the 8.5 band, and 7.0 shows as "7.00" in the 6.5 band
                // colour.
                if(item.getRating()>9.5){
                    rateStr = "<font color="+"#fd5b5b" +">" +  String.format("%.2f",item.getRating())+ "</font>";
                }else if(item.getRating()>8.5){
                    rateStr = "<font color="+"#f5a623" +">" +  String.format("%.2f",item.getRating())+ "</font>";
                }else if(item.getRating()>7.5){
                    rateStr = "<font color="+"#639ef0" +">" +  String.format("%.2f",item.getRating())+ "</font>";
                }else if(item.getRating()>6.5){
                    rateStr = "<font color="+"#36c899" +">" +  String.format("%.2f",item.getRating())+ "</font>";
                }else{
                    rateStr = "<font color="+"#666666" +">" +  String.format("%.2f",item.getRating())+ "</font>";
                }

                // Html.fromHtml turns the font tag into a coloured span so only the number is
                // tinted.
                helper.<TextView>getView(IdRes.tv_rating).setText(Html.fromHtml(rateStr));
            }

            setViewText(helper,IdRes.tv_goals,item.getGoals());
            setViewText(helper,IdRes.tv_assist,item.getAssist());
            setViewText(helper,IdRes.tv_matches,item.getMatches());
            setViewText(helper,IdRes.tv_started,item.getStarted());
            setViewText(helper,IdRes.tv_minutes_played,item.getMinutesPlayed());
            setViewText(helper,IdRes.tv_yellow,item.getYellow());
            setViewText(helper,IdRes.tv_red,item.getRed());
            setViewText(helper,IdRes.tv_total_shots,item.getTotalShots());
            setViewText(helper,IdRes.tv_passes_percent,item.getPassesPercent());
            setViewText(helper,IdRes.tv_total_duels,item.getTotalDuels());
            setViewText(helper,IdRes.tv_mvp,item.getMvp());

            // For example a value of 12.34 with unit "万€" shows "12.3万", and a null value with a
            // unit still shows "-" followed by the unit without the euro sign.
            String market = "-";
            if(item.getMarketvalue()!=null){
                market = ""+String.format("%.1f",item.getMarketvalue());
            }
            if(!TextUtils.isEmpty(item.getMarketvalueUnit())){
                market = market+item.getMarketvalueUnit().replace("€","");
            }
            helper.<TextView>getView(IdRes.tv_market_value).setText(market);
        }

        // The header is rebuilt on every bind because recycled holders keep the cells from a
        // previous bind, and removeAllViews stops them from piling up.
        if(item.getItemType()==1){
           String[] arr = new String[]{"评分","进球","助攻","出场","首发","时间","黄牌","红牌","射门","传球%","1V1成功","最佳","身价/€"};
           LinearLayout headerLayout =  helper.<LinearLayout>getView(IdRes.ll_header);
           headerLayout.removeAllViews();
           // Each cell is a fixed 50dp wide, so the header lines up with the fixed-width columns
           // of the player rows.
           int width = DensityUtils.dpToPx(50f);
            if(item.getItemType()==1){
                // The count 13 matches the length of arr, so changing the titles means changing
                // both.
                for(int i=0;i<13;i++){
                    TextOrderView textView = new TextOrderView(mContext);
                    textView.setWidth(width);
                    textView.setIndex(i);
                    // Only the cell at the sorted index takes the stored sort state, and every
                    // other cell is reset to state 1.
                    if(i == item.getOrderIndex()){
                        textView.setStatue(item.getOrderStatue());
                    }else{
                        textView.setStatue(1);
                    }
                    textView.setText(arr[i]);

                    textView.setOrderChangedListener(funClick);
                    // initView runs after the index, state, text and listener have been set on the
                    // cell.
                    textView.initView();

                    headerLayout.addView(textView);
                }
            }
        }
    }
}
