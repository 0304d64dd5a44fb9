/*
 * Draws the rows of a ranking list, each with rank, logo, name and up to three total figures,
 * where setColumn decides how many figures show. The type given to the constructor picks the row
 * style. Type 1 rows are teams that open the team detail route when tapped, and type 2 rows are
 * players that also show their team and open FollowBadgeConfigActivity.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.IdRes;
import resources.Layouts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.MatchLibBest;
import com.valnetra.sports.dsty.ui.z.basketball.FollowBadgeConfigActivity;

import java.util.List;

import util.ImageLoader;

import router.ARouterHelper;

public class MatchLibTeamRcvAdapter extends BaseQuickAdapter<MatchLibBest, BaseViewHolder> {
    /**
     * How many of the three total cells are visible, from 1 by default; values of 3 or more show
     * all three and 0 or below hide them all.
     */
    private int column = 1;
    private int type;
    private Context context;
    public MatchLibTeamRcvAdapter(Context mcontext, @Nullable List<MatchLibBest> data,int typeId) {
        super(Layouts.match_lib_team_rank_item, data);
        this.context = mcontext;
        this.type = typeId;
    }
    @Override
    protected void convert(BaseViewHolder helper, final MatchLibBest item, int position) {
        helper.setText(IdRes.tv_rank,item.getRank());
        ImageLoader.loadLogo(context, item.getLogo(), (ImageView)helper.getView(IdRes.iv_rank_logo));
        helper.setText(IdRes.tv_rank_name,item.getName());
        // The ll_totals container must hold at least three TextView children, because they are
        // reached by index 0 to 2.
        ViewGroup container = helper.<LinearLayout>getView(IdRes.ll_totals);
        // For example with column 2 the first two cells show getTotal and getExtraTotal and the
        // third is hidden; each cell is set on every bind so recycled rows never keep an old
        // state.
        if(column>=1){
            container.getChildAt(0).setVisibility(View.VISIBLE);
            ((TextView)container.getChildAt(0)).setText(item.getTotal());
        }else{
            container.getChildAt(0).setVisibility(View.GONE);
        }
        if(column>=2){
            container.getChildAt(1).setVisibility(View.VISIBLE);
            ((TextView)container.getChildAt(1)).setText(item.getExtraTotal());
        }else{
            container.getChildAt(1).setVisibility(View.GONE);
        }
        if(column>=3){
            container.getChildAt(2).setVisibility(View.VISIBLE);
            ((TextView)container.getChildAt(2)).setText(item.getThirdTotal());
        }else{
            container.getChildAt(2).setVisibility(View.GONE);
        }

        if(type == 1){
            ImageLoader.loadLogo(context, item.getLogo(), (ImageView)helper.getView(IdRes.iv_logo));
            // Team rows pass false for group_team and player rows pass true, so the team name and
            // logo group is toggled by row type.
            helper.setGone(IdRes.group_team,false);
            helper.getView(IdRes.layout_team).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The team id is parsed from getTeamOrPlayerId, so a non-numeric id throws
                    // NumberFormatException when tapped; sportId is always 1 here.
                    ARouterHelper.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                            .withSerializable("sportId",1)
                            .withSerializable("teamId",Integer.parseInt(item.getTeamOrPlayerId()))
                            .navigation(mContext);
                }
            });
        }else if(type==2){
            ImageLoader.loadLogo(context, item.getTeamLogo(), (ImageView)helper.getView(IdRes.iv_team_logo));
            helper.setText(IdRes.tv_team_name,item.getTeamName());
            helper.setGone(IdRes.group_team,true);
            ImageLoader.loadLogo(context, item.getLogo(), (ImageView)helper.getView(IdRes.iv_logo));
            // Player rows take clicks on the whole item, while team rows only take them on
            // layout_team.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FollowBadgeConfigActivity.start(mContext, String.valueOf(item.getTeamOrPlayerId()),false);
                }
            });

        }

    }

    /**
     * Only takes effect on rows bound after the call, so the owner has to refresh the list for
     * shown rows to change.
     */
    public void setColumn(int column) {
        this.column = column;
    }

}
