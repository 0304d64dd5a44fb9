/*
 * Binds one row per odds company, with initial and current home and away values side by side. Each
 * of the four values has a trend arrow driven by a signed indicator from the item: positive shows
 * the up drawable, negative the down drawable, zero hides it. The four trend blocks apply the same
 * three-way rule independently.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.MatchOdsItem;

import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;

public class MatchOdsRcvAdapter extends BaseQuickAdapter<MatchOdsItem, BaseViewHolder> {
    public MatchOdsRcvAdapter() {
        super(LayoutRes.item_match_ods);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchOdsItem item, int position) {
        if (item == null) return;

        // Values are shown through String.valueOf, with no number formatting applied here.
        helper.setText(IdRes.tv_company_name, item.getCompanyName());
        helper.setText(IdRes.tv_init_home, String.valueOf(item.getHomeValue0()));
        helper.setText(IdRes.tv_now_home, String.valueOf(item.getHomeValue()));
        helper.setText(IdRes.tv_init_away, String.valueOf(item.getAwayValue0()));
        helper.setText(IdRes.tv_now_away, String.valueOf(item.getAwayValue()));

        ImageView a0Up = helper.getView(IdRes.iv_init_home_trend);
        ImageView aUp = helper.getView(IdRes.iv_now_home_trend);
        ImageView b0Up = helper.getView(IdRes.iv_init_away_trend);
        ImageView bUp = helper.getView(IdRes.iv_now_away_trend);

        // Getters ending in 0 feed the initial columns and the others feed the current ones. For
        // example, an indicator of -1 from getHomeTeamAOdsUp shows the down arrow beside the
        // current home value.
        if (item.getHomeTeamAOdsUp0() > 0) {
            a0Up.setVisibility(View.VISIBLE);
            a0Up.setImageResource(DrawableIds.ic_odds_up);
        } else if (item.getHomeTeamAOdsUp0() < 0) {
            a0Up.setVisibility(View.VISIBLE);
            a0Up.setImageResource(DrawableIds.ic_odds_down);
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so values stay aligned. Every
            // branch sets visibility, so recycled rows never keep an old arrow.
            a0Up.setVisibility(View.INVISIBLE);
        }

        if (item.getHomeTeamAOdsUp() > 0) {
            aUp.setVisibility(View.VISIBLE);
            aUp.setImageResource(DrawableIds.ic_odds_up);
        } else if (item.getHomeTeamAOdsUp() < 0) {
            aUp.setVisibility(View.VISIBLE);
            aUp.setImageResource(DrawableIds.ic_odds_down);
        } else {
            aUp.setVisibility(View.INVISIBLE);
        }

        if (item.getAwayTeamAOdsUp0() > 0) {
            b0Up.setVisibility(View.VISIBLE);
            b0Up.setImageResource(DrawableIds.ic_odds_up);
        } else if (item.getAwayTeamAOdsUp0() < 0) {
            b0Up.setVisibility(View.VISIBLE);
            b0Up.setImageResource(DrawableIds.ic_odds_down);
        } else {
            b0Up.setVisibility(View.INVISIBLE);
        }

        if (item.getAwayTeamAOdsUp() > 0) {
            bUp.setVisibility(View.VISIBLE);
            bUp.setImageResource(DrawableIds.ic_odds_up);
        } else if (item.getAwayTeamAOdsUp() < 0) {
            bUp.setVisibility(View.VISIBLE);
            bUp.setImageResource(DrawableIds.ic_odds_down);
        } else {
            bUp.setVisibility(View.INVISIBLE);
        }
    }
}
