/*
 * Rebuilds its rows from a list of comparison items on each setData call. Each item adds two
 * views: a text line with home value, name and away value in 1:2:1 widths, and a line of two
 * equal-width bars. The values are parsed as numbers and each bar gets its side's share of their
 * sum, with the home bar mirrored so the two face each other.
 */
package com.valnetra.sports.baselib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.baselib.api.data.CompareItem;
import com.valnetra.sports.common.widget.RateBarView;

import java.util.List;

/**
 * Match statistics compared between the teams: per statistic, the home value, the name and the
 * away value, and under them two bars sized by each side's share of the total.
 */
public class MatchCompareView extends LinearLayout {

    /**
     * Fixed colours of the home and away bars.
     */
    private static final int HOME_COLOR = Color.parseColor("#FF6A3D");
    private static final int AWAY_COLOR = Color.parseColor("#4185FF");

    public MatchCompareView(Context context) {
        this(context, null);
    }

    public MatchCompareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchCompareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setData(List<CompareItem> items) {
        // Previous rows are removed first; a null list leaves the view empty and null items are
        // skipped.
        removeAllViews();
        if (items == null) {
            return;
        }
        for (CompareItem item : items) {
            if (item != null) {
                addRow(item);
            }
        }
    }

    private void addRow(CompareItem item) {
        Context context = getContext();
        LinearLayout texts = new LinearLayout(context);
        texts.addView(text(context, item.getHomeValue(), Gravity.START), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        texts.addView(text(context, item.getName(), Gravity.CENTER), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));
        texts.addView(text(context, item.getAwayValue(), Gravity.END), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(texts);

        // The shown strings stay as given; only the bar rates use these parsed numbers.
        float home = number(item.getHomeValue());
        float away = number(item.getAwayValue());
        // Example: "60%" and "40%" parse to 60 and 40, the total is 100, so the rates are 0.6 and
        // 0.4.
        float total = home + away;
        LinearLayout bars = new LinearLayout(context);
        // Bar height of 4dp converted to pixels and rounded.
        int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        RateBarView homeBar = new RateBarView(context);
        // Mirrors the home bar horizontally, so what it draws from its left edge shows from its
        // right edge, next to the centre.
        homeBar.setScaleX(-1f);
        // A total of zero, such as both values missing or unparsable, gives both bars a rate of 0
        // instead of dividing by zero.
        homeBar.setRate(total > 0 ? home / total : 0f);
        RateBarView awayBar = new RateBarView(context);
        awayBar.setRate(total > 0 ? away / total : 0f);
        homeBar.setColor(HOME_COLOR);
        awayBar.setColor(AWAY_COLOR);
        bars.addView(homeBar, new LayoutParams(0, height, 1f));
        bars.addView(awayBar, new LayoutParams(0, height, 1f));
        addView(bars);
    }

    private static TextView text(Context context, String value, int gravity) {
        TextView tv = new TextView(context);
        tv.setGravity(gravity);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setText(value == null ? "" : value);
        return tv;
    }

    /**
     * Parses a value for the bars: null gives 0, every percent sign is dropped and surrounding
     * spaces trimmed, a negative number is raised to 0, and text that is not a number gives 0, so
     * " 12.5% " becomes 12.5.
     */
    private static float number(String value) {
        if (value == null) {
            return 0f;
        }
        try {
            return Math.max(0f, Float.parseFloat(value.replace("%", "").trim()));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
