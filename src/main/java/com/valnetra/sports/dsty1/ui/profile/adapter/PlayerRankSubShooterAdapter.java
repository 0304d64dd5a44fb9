/*
 * Binds player ranking rows: a rank taken from list position, player and team names, and two stat
 * cells whose second depends on the rankType fixed at construction.
 */
package com.valnetra.sports.dsty1.ui.profile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.widget.MultTextView;
import com.valnetra.sports.dsty1.ui.profile.data.MatchPlayerBean;

import res.IdRes;
import app.resources3.LayoutRes;

public class PlayerRankSubShooterAdapter extends BaseQuickAdapter<MatchPlayerBean, BaseViewHolder> {

    private String rankType;

    public PlayerRankSubShooterAdapter(String rankType) {
        super(LayoutRes.item_player_rank_shooter);
        this.rankType = rankType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchPlayerBean item, int position) {
        MultTextView textView = helper.getView(IdRes.mtv_rank_stats);
        // Rank is the zero-based adapter position plus one, so the first row shows 1.
        helper.setText(IdRes.tv_rank, String.valueOf(position + 1));

        helper.setText(IdRes.tv_name, item.playerName);
        helper.setText(IdRes.tv_team_name, item.teamName);
        // rankType "1" in any case shows goals; any other value, null included, shows assists.
        if ("1".equalsIgnoreCase(rankType)) {
            textView.setTexts(String.valueOf(item.presence), String.valueOf(item.goals));
        } else {
            textView.setTexts(String.valueOf(item.presence), String.valueOf(item.assist));
        }
    }

}
