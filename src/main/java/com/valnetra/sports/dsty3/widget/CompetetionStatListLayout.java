package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.baselib.data.CompetetionDataBean;

import java.util.List;

/**
 * Team data block: one row per statistic (name and value), under an optional first child with a
 * tag (a title) that stays. Base of the chart and per-map headers.
 */
public class CompetetionStatListLayout extends LinearLayout {

    public CompetetionStatListLayout(Context context) {
        this(context, null);
    }

    public CompetetionStatListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Replaces the statistic rows (a tagged first child stays). */
    protected void showItems(List<CompetetionDataBean.StatItem> items) {
        int start = getChildCount() > 0 && getChildAt(0).getTag() != null ? 1 : 0;
        while (getChildCount() > start) {
            removeViewAt(start);
        }
        if (items == null) {
            return;
        }
        for (CompetetionDataBean.StatItem item : items) {
            TextView row = new TextView(getContext());
            row.setText((item.name == null ? "" : item.name) + "  " + (item.value == null ? "" : item.value));
            row.setPadding(0, 8, 0, 8);
            addView(row);
        }
    }
}
