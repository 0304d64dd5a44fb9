/*
 * Binds basketball leaderboard entries (MatchLibBest) into rows, using a three-column or a
 * single-value layout chosen from the column count given at construction. The type field decides
 * what a row shows and where a tap goes. Type 1 rows show one logo and open the team detail route
 * with sport id 2. Type 2 rows add a team logo and name and open FollowBadgeConfigActivity with
 * the entry id. Any other type fills only rank, name and totals and sets no click listener.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.MatchLibBest;
import com.valnetra.sports.dsty.ui.z.basketball.FollowBadgeConfigActivity;

import java.util.List;

import util.ImageLoader;

import router.ARouterHelper;

public class MatchLibBasketballTeamRcvAdapter extends BaseQuickAdapter<MatchLibBest, BaseViewHolder> {
    /**
     * Row mode, read on every bind: 1 and 2 select the branches below, and other values leave
     * logos and clicks unset.
     */
    private int type;
    /**
     * Read on every bind to pick the three-column or the single-value branch, where 3 means three
     * columns.
     */
    private int column;
    private Context context;
    public MatchLibBasketballTeamRcvAdapter(Context context, @Nullable List<MatchLibBest> data, int type, int column) {
        // The layout resource is fixed here from the constructor's column, while later setColumn
        // calls change only which branch convert runs.
        super(column == 3 ? LayoutRes.item_match_lib_best_three_column : LayoutRes.item_match_lib_best, data);
        this.type = type;
        this.column = column;
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MatchLibBest item,int i) {

        if(column == 3) {
            // Positions are zero-based, so the first entry shows rank 1 and list order is the
            // ranking order.
            helper.setText(IdRes.tv_rank, String.valueOf(i + 1));
            helper.setText(IdRes.tv_best_name, item.getName());


            helper.setText(IdRes.tv_total, item.getTotal());
            helper.setText(IdRes.tv_extra_total, item.getExtraTotal());
            // Stays 0 when the total text is missing or not a number, which then shows the third
            // total as a dash.
            float total = 0;

            try{
                total = Float.parseFloat(item.getTotal());
            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                Float.parseFloat(item.getExtraTotal());
            }catch (Exception e){
                e.printStackTrace();
            }
            // For example, a total of "12.5" shows the third total, while "0", "-3" or unparsable
            // text shows "-".
            if(total > 0){
                helper.setText(IdRes.tv_third_total, item.getThirdTotal());
            }else{
                helper.setText(IdRes.tv_third_total, "-");
            }


            if (this.type == 1) {
                ImageLoader.loadImage(context,item.getLogo(), helper.getView(IdRes.iv_logo));
                helper.setGone(IdRes.layout_player_team, false);
                // A fresh listener is set on every bind, so a recycled row does not keep the
                // previous entry's target.
                helper.getView(IdRes.layout_best_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // teamId is parsed with Integer.parseInt at tap time, so the entry id must
                        // be decimal integer text or the tap throws NumberFormatException.
                        ARouterHelper.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                                .withSerializable("sportId",2)
                                .withSerializable("teamId", Integer.parseInt(item.getTeamOrPlayerId()))
                                .navigation(mContext);
                    }
                });
            } else if (this.type == 2) {
                ImageLoader.loadImage(context,item.getTeamLogo(), helper.getView(IdRes.iv_team_logo));
                helper.setText(IdRes.tv_team_name, item.getTeamName());
                // Uses the opposite flag from the type 1 branch for layout_player_team.
                helper.setGone(IdRes.layout_player_team, true);
                ImageLoader.loadImage(context,item.getLogo(), helper.getView(IdRes.iv_logo));
                // Here the whole item view takes the tap, unlike type 1, which listens on
                // layout_best_item only.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        FollowBadgeConfigActivity.start(mContext,item.getTeamOrPlayerId(),true);
                    }
                });
            }

        }else{

            helper.setText(IdRes.tv_rank, String.valueOf(i + 1));
            helper.setText(IdRes.tv_best_name, item.getName());
            helper.setText(IdRes.tv_single_total, item.getTotal());
            if (this.type == 1) {
                ImageLoader.loadImage(context,item.getLogo(), helper.getView(IdRes.iv_logo));
                helper.setGone(IdRes.layout_player_team, false);
                helper.getView(IdRes.layout_best_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouterHelper.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                                .withSerializable("sportId",2)
                                .withSerializable("teamId", Integer.parseInt(item.getTeamOrPlayerId()))
                                .navigation(mContext);
                    }
                });
            } else if (this.type == 2) {
                ImageLoader.loadImage(context,item.getTeamLogo(), helper.getView(IdRes.iv_team_logo));
                helper.setText(IdRes.tv_team_name, item.getTeamName());
                helper.setGone(IdRes.layout_player_team, true);
                ImageLoader.loadImage(context,item.getLogo(), helper.getView(IdRes.iv_logo));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        FollowBadgeConfigActivity.start(mContext,item.getTeamOrPlayerId(),true);
                    }
                });
            }
        }
    }

    /**
     * Only changes which branch convert takes on later binds, and visible rows pick it up only
     * after the adapter is notified of a change.
     */
    public void setColumn(int column){
        this.column = column;
    }
}
