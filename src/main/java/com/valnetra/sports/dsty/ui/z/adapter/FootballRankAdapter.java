/*
 * Renders one row of a football standings table per team stat entry: rank, name, games played,
 * wins/draws/losses, goals for/against, goal difference and points. Rows are zebra-striped, and
 * the first six positions carry a rank mark. convert applies the position-based styling and
 * delegates the data fields to setItemData. Tapping a row routes to the team detail screen with
 * sport id 1 and the row's team id.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import skin.ResourceHelper;

import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.ColorRes;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.FootBallRankBean;

import java.util.List;

import router.ARouterHelper;

public class FootballRankAdapter extends BaseQuickAdapter<FootBallRankBean.ListDTO.StatDTO , BaseViewHolder> {


    /**
     * The data list may be null and is handed straight to the base adapter with the
     * item_football_rank layout.
     */
    public FootballRankAdapter(@Nullable List<FootBallRankBean.ListDTO.StatDTO> data) {
        super(LayoutRes.item_football_rank , data);
    }

    /**
     * The name background appears only when the layout has that view and the name is longer than 7
     * characters. Its drawable is the default one when the item has no background color string,
     * and the custom one otherwise.
     */
    private void setItemData(BaseViewHolder helper, FootBallRankBean.ListDTO.StatDTO item) {
        View bgView = helper.getView(IdRes.view_name_bg);
        if (bgView != null) {
            helper.setVisible(IdRes.view_name_bg, item.getTeamName() != null && item.getTeamName().length() > 7);
            if(item.getTeamName() != null && item.getTeamName().length() > 7)
            {
                helper.setBackgroundRes(IdRes.view_name_bg, TextUtils.isEmpty(item.getBgColor())?DrawableIds.bg_name_default:DrawableIds.bg_name_custom);
            }
        }
        helper.setText(IdRes.tv_team_name, item.getTeamName());
        helper.setText(IdRes.tv_total_num, item.getTotalNum()+"");
        helper.setText(IdRes.tv_win_draw_lose, item.getWinNum() + "/" + item.getDrawNum() + "/" + item.getLoseNum());
        helper.setText(IdRes.tv_goals, item.getGoals() + "/" + item.getLoseGoals());
        helper.setText(IdRes.tv_goal_diff, item.getGoalDiffTotal()+"");
        helper.setText(IdRes.tv_score, item.getScore()+"");
        ImageView imageView = helper.getView(IdRes.iv_team_logo);
        // A missing logo clears any pending Glide request on the reused image view before setting
        // the placeholder, so an earlier load cannot land on this row.
        if(item.getTeamLogo() != null){
            Glide.with(mContext).load(item.getTeamLogo()).placeholder(DrawableIds.ic_team_default).into(imageView);
        } else {
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(DrawableIds.ic_team_default);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final FootBallRankBean.ListDTO.StatDTO item, int i) {
        try {
            View diffRank = helper.getView(IdRes.view_rank_mark);
            RelativeLayout itemRoot = helper.getView(IdRes.rl_item_root);
            // Positions 0–5 show the rank mark and 6 onward hide it while keeping its space.
            // Positions 3–5 recolor it blue, and 0–2 keep the mark's existing background.
            diffRank.setVisibility(i<6 ? View.VISIBLE : View.INVISIBLE);
            if(i < 6 && i >= 3)
            {
                diffRank.setBackgroundColor(Color.parseColor("#679dff"));
            }
            // Odd positions, such as 1 and 3, get the alternate stripe color; even positions get
            // the base color.
            if ((i % 2) != 0) {
                itemRoot.setBackgroundColor(ResourceHelper.getColor(mContext, ColorRes.skin_f6f7f9_14ffffff));
            } else {
                itemRoot.setBackgroundColor(ResourceHelper.getColor(mContext, ColorRes.skin_ffffff_05ffffff));
            }
            TextView rankText = helper.getView(IdRes.tv_rank);
            rankText.setTextColor(ContextCompat.getColor(mContext, ColorRes.color_959db0));
            rankText.setText(item.getRank()+"");

            setItemData(helper, item);

            // A new listener is built on each bind and captures this row's item, so the team id
            // always matches the shown data.
            itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouterHelper.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                            .withSerializable("sportId",1)
                            .withSerializable("teamId",item.getTeamId())
                            .navigation(mContext);
                }
            });
        } catch (Exception exception) {
            // Any failure while binding is logged, which can leave the row only partly filled.
            exception.printStackTrace();
        }
    }
}
