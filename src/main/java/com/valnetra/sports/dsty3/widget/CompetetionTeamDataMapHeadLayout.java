package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.baselib.data.CompetetionDataBean;

import java.util.List;

/**
 * Team data per map: one row per map statistic (name and value).
 */
public class CompetetionTeamDataMapHeadLayout extends LinearLayout {

    public CompetetionTeamDataMapHeadLayout(Context context) {
        this(context, null);
    }

    public CompetetionTeamDataMapHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDataList(List<CompetetionDataBean.StatItem> items) {
        showItems(items);
    }

    private void showItems(List<CompetetionDataBean.StatItem> items) {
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
