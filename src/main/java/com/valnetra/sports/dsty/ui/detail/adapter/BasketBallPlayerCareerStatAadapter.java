/*
 * Fills the rows of a career table from BasketBallPlayerCareerStat items, all in one row layout. A
 * row whose itemType is 1 gets the fixed column titles from string resources. Every other row gets
 * that season's team, matches, goals and assists, with a dash for blanks. The list starts empty
 * and callers supply the items.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.data.BasketBallPlayerCareerStat;

import java.util.ArrayList;

/**
 * Rows of a player's career table: the header row (item type 1) with the column titles, then one
 * row a season with its team, appearances, goals and assists.
 */
public class BasketBallPlayerCareerStatAadapter extends BaseQuickAdapter<BasketBallPlayerCareerStat, BaseViewHolder> {
    /**
     * Only stored and returned by isWithHeader; convert does not read it, and a header appears
     * only where an item has itemType 1.
     */
    private final boolean withHeader;

    public BasketBallPlayerCareerStatAadapter(boolean withHeader) {
        super(R.layout.dsty_career_stat_item, new ArrayList<>());
        this.withHeader = withHeader;
    }

    @Override
    protected void convert(BaseViewHolder helper, BasketBallPlayerCareerStat item, int position) {
        if (item.itemType == 1) {
            helper.setText(R.id.dsty_career_season, R.string.dsty_career_season);
            helper.setText(R.id.dsty_career_team, R.string.dsty_career_team);
            helper.setText(R.id.dsty_career_matches, R.string.dsty_career_matches);
            helper.setText(R.id.dsty_career_goals, R.string.dsty_career_goals);
            helper.setText(R.id.dsty_career_assists, R.string.dsty_career_assists);
            // Returns so the title row is not overwritten with the item's own values.
            return;
        }
        helper.setText(R.id.dsty_career_season, orDash(item.season));
        helper.setText(R.id.dsty_career_team, orDash(item.teamName));
        helper.setText(R.id.dsty_career_matches, orDash(item.matches));
        helper.setText(R.id.dsty_career_goals, orDash(item.goals));
        helper.setText(R.id.dsty_career_assists, orDash(item.assists));
    }

    /**
     * Null or empty becomes "-": goals of "" show "-", while "12" shows as is.
     */
    private static String orDash(String value) {
        return value == null || value.isEmpty() ? "-" : value;
    }

    public boolean isWithHeader() {
        return withHeader;
    }
}
