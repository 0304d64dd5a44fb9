/*
 * Fills the rows through showItems of CompetetionStatListLayout and adds no title of its own, so
 * each call replaces every row unless a first child carrying a tag is already in place.
 */
package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.valnetra.sports.baselib.data.CompetetionDataBean;

import java.util.List;

/**
 * Team data per map: one row per map statistic (name and value).
 */
public class CompetetionTeamDataMapHeadLayout extends CompetetionStatListLayout {

    public CompetetionTeamDataMapHeadLayout(Context context) {
        this(context, null);
    }

    public CompetetionTeamDataMapHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataList(List<CompetetionDataBean.StatItem> items) {
        showItems(items);
    }
}
