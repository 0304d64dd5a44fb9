package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valnetra.sports.baselib.data.CompetetionDataBean;

import java.util.List;

/**
 * Team data chart header: a title over one row per statistic (name and value).
 */
public class CompetetionTeamDataGraphHeadLayout extends CompetetionStatListLayout {

    public CompetetionTeamDataGraphHeadLayout(Context context) {
        this(context, null);
    }

    public CompetetionTeamDataGraphHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the title and the statistics under it. */
    public void setData(String title, List<CompetetionDataBean.StatItem> items) {
        removeAllViews();
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTag("title");
        addView(titleView);
        showItems(items);
    }
}
