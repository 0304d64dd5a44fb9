/*
 * Binds a football points table that mixes group titles and team rows in one list. The multi-item
 * base adapter picks each item's layout from its item type, and convert then fills either the
 * group name or the team's columns, including a promotion-colour mark beside the rank.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.data.IntegralUseData;

import java.util.List;

import util.ImageLoader;

/**
 * Football points table: group titles (item type 2) and team rows (rank, team, played, W/D/L,
 * goals for/against, goal difference, points).
 */
public class IntegralAdapter extends BaseMultiItemQuickAdapter<IntegralUseData.IntegralBean, BaseViewHolder> {

    public IntegralAdapter(List<IntegralUseData.IntegralBean> data) {
        super(data);
        // Type 0 also maps to the rank layout, so items whose type was never set are drawn as team
        // rows and still have a layout.
        addItemType(0, R.layout.item_football_rank);
        addItemType(IntegralUseData.IntegralBean.TYPE_ROW, R.layout.item_football_rank);
        addItemType(IntegralUseData.IntegralBean.TYPE_GROUP, R.layout.pp_text_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralUseData.IntegralBean item, int position) {
        // Group titles set only pp_text and return early, because pp_text_item has none of the row
        // views used below.
        if (item.getItemType() == IntegralUseData.IntegralBean.TYPE_GROUP) {
            helper.setText(R.id.pp_text, item.getGroupName() == null ? "" : item.getGroupName());
            return;
        }
        helper.setText(R.id.tv_rank, String.valueOf(item.getRank()));
        helper.setText(R.id.tv_team_name, item.getTeamName() == null ? "" : item.getTeamName());
        helper.setText(R.id.tv_total_num, String.valueOf(item.getTotalNum()));
        // Shows wins/draws/losses; for example 10 wins, 3 draws and 5 losses show "10/3/5".
        helper.setText(R.id.tv_win_draw_lose, item.getWinNum() + "/" + item.getDrawNum() + "/" + item.getLoseNum());
        // Goals scored and conceded, such as "25/18". The next column shows the difference the
        // item supplies, not one computed here.
        helper.setText(R.id.tv_goals, item.getGoals() + "/" + item.getLoseGoals());
        helper.setText(R.id.tv_goal_diff, String.valueOf(item.getGoalDiff()));
        helper.setText(R.id.tv_score, String.valueOf(item.getScore()));
        ImageView logo = helper.getView(R.id.iv_team_logo);
        if (logo != null) {
            ImageLoader.loadTeamLogo(mContext, item.getTeamLogo(), logo);
        }
        View mark = helper.getView(R.id.view_rank_mark);
        if (mark != null) {
            // The mark is hidden without taking away its space when there is no promotion colour,
            // so rows stay aligned.
            mark.setVisibility(TextUtils.isEmpty(item.getPromotionColour()) ? View.INVISIBLE : View.VISIBLE);
            if (!TextUtils.isEmpty(item.getPromotionColour())) {
                try {
                    mark.setBackgroundColor(Color.parseColor(item.getPromotionColour()));
                } catch (IllegalArgumentException e) {
                    // Color.parseColor throws IllegalArgumentException for a colour string it
                    // cannot read; hiding the mark keeps binding going.
                    mark.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
