/*
 * Replaces its children with three equal-width cells, each a value over a caption: the match
 * count, the win rate with a percent sign, and KDA, captioned K/D when the match type is CS.
 */
package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.dsty3.model.PlayerDetailInfoData;

/**
 * A player's basic figures over the chosen tournament: matches, win rate and KDA (K/D for CS).
 */
public class PlayerBasicsDataLayout extends LinearLayout {

    public PlayerBasicsDataLayout(Context context) {
        this(context, null);
    }

    public PlayerBasicsDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void bindData(PlayerDetailInfoData data, int matchType) {
        removeAllViews();
        cell(String.valueOf(data.matchCount), "场次");
        // A null win rate or KDA shows "-" instead of a number.
        cell(data.winRate == null ? "-" : data.winRate + "%", "胜率");
        cell(data.kda == null ? "-" : data.kda, matchType == MatchEnum.CS.code ? "K/D" : "KDA");
    }

    private void cell(String value, String name) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setText(value + "\n" + name);
        // Width 0 with weight 1 gives each of the three cells a third of the row.
        addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
}
