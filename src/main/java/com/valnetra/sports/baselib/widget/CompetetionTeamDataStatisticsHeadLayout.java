/*
 * Rebuilds a vertical list of statistic lines on each setData call: every non-null item becomes a
 * horizontal line with its name on the left, taking the spare width, and its value wrapped at the
 * end. The game type passed with the data is kept only so getGameType can return it.
 */
package com.valnetra.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.baselib.data.CompetetionDataBean;

import java.util.List;

/**
 * The statistics section of a team's data page: one line per statistic, its name and value.
 */
public class CompetetionTeamDataStatisticsHeadLayout extends LinearLayout {

    /**
     * Holds the last value passed to setData, even when that call had no items.
     */
    private int gameType;

    public CompetetionTeamDataStatisticsHeadLayout(Context context) {
        this(context, null);
    }

    public CompetetionTeamDataStatisticsHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The statistics to show, and the game they belong to. */
    public void setData(List<CompetetionDataBean.StatItem> items, int gameType) {
        this.gameType = gameType;
        // Old lines are always removed first, so a null list leaves the section empty.
        removeAllViews();
        if (items == null) {
            return;
        }
        for (CompetetionDataBean.StatItem item : items) {
            // Null entries are skipped without leaving a gap.
            if (item == null) {
                continue;
            }
            LinearLayout line = new LinearLayout(getContext());
            line.addView(text(item.name), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            line.addView(text(item.value), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(line);
        }
    }

    public int getGameType() {
        return gameType;
    }

    /**
     * Builds a 12sp label; a null string shows as empty text.
     */
    private TextView text(String value) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setText(value == null ? "" : value);
        return tv;
    }
}
