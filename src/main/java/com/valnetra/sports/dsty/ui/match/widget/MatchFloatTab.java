/*
 * Builds a horizontal row of equal-width text tabs inside this frame, one per MatchEnum of the
 * sport, but only once setSportType is called; before that the row is empty. A tap marks the
 * tapped tab and then calls both listener kinds in turn, the OnMatchTabSelectedListener first and
 * the MatchTabSelectedListener second, each with the enum's desc and code. The expand and hide
 * flags are only stored here.
 */
package com.valnetra.sports.dsty.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.baselib.data.MatchEnum;

/**
 * The floating filter tab of the standings pages: one tab a table view of the sport (football:
 * all, home, away, first half, second half; basketball: all, home, away). Tapping a tab selects
 * it and hands its name and MatchEnum code to the listeners.
 */
public class MatchFloatTab extends FrameLayout {
    /**
     * The array order is the tab order from left to right, and its first entry becomes the tab
     * selected by default.
     */
    private static final MatchEnum[] FOOTBALL = {MatchEnum.MATCH_FOOTBALL_ALL, MatchEnum.MATCH_FOOTBALL_HOST,
            MatchEnum.MATCH_FOOTBALL_AWAY, MatchEnum.MATCH_FOOTBALL_HALF_UP, MatchEnum.MATCH_FOOTBALL_HALF_DOWN};
    private static final MatchEnum[] BASKETBALL = {MatchEnum.MATCH_BASKETBALL_ALL, MatchEnum.MATCH_BASKETBALL_HOST,
            MatchEnum.MATCH_BASKETBALL_AWAY};

    protected OnMatchTabSelectedListener onMatchTabSelectedListener;
    protected int sportType;
    protected MatchTabSelectedListener matchTabSelectedListener;
    protected boolean expandEnabled;
    protected boolean hideEnabled;
    private final LinearLayout tabs;

    public MatchFloatTab(Context context) {
        this(context, null);
    }

    public MatchFloatTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnMatchTabSelectedListener(OnMatchTabSelectedListener listener) {
        this.onMatchTabSelectedListener = listener;
    }

    /** Builds the tabs of the sport (2 basketball, otherwise football), the first one selected. */
    public void setSportType(int value) {
        this.sportType = value;
        tabs.removeAllViews();
        // Converts 8dp to pixels, e.g. a density of 2.0 gives 16px on every side.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        // Any value other than 2, including the default 0, builds the football tabs.
        for (MatchEnum type : value == 2 ? BASKETBALL : FOOTBALL) {
            TextView tab = new TextView(getContext());
            tab.setText(type.desc);
            tab.setTextSize(12);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            // The lambda captures this tab and its enum, so each click reports its own pair.
            tab.setOnClickListener(v -> select(tab, type));
            // Width 0 with weight 1 splits the row equally, e.g. five football tabs take a fifth
            // each.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Marking here calls no listener, so the default selection is silent and listeners hear
        // only of taps.
        mark(tabs.getChildAt(0));
    }

    private void select(TextView tab, MatchEnum type) {
        mark(tab);
        if (onMatchTabSelectedListener != null) {
            onMatchTabSelectedListener.onMatchTabSelected(type.desc, type.code);
        }
        if (matchTabSelectedListener != null) {
            matchTabSelectedListener.onTabSelected(type.desc, type.code);
        }
    }

    /**
     * Compares by identity against each child, so exactly the passed view is highlighted and the
     * rest get the other color; every child is cast to TextView, which holds because setSportType
     * adds only TextViews.
     */
    private void mark(Object selected) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(tab == selected);
            tab.setTextColor(tab == selected ? Color.parseColor("#ff4343") : Color.parseColor("#8D8E90"));
        }
    }

    /**
     * Shares its name with the other setter but stores the second listener kind; both listeners
     * are kept and both fire on a tap.
     */
    public void setOnMatchTabSelectedListener(MatchTabSelectedListener listener) {
        this.matchTabSelectedListener = listener;
    }

    public void setExpandEnabled(boolean value) {
        this.expandEnabled = value;
    }

    public void setHideEnabled(boolean value) {
        this.hideEnabled = value;
    }

    /**
     * MatchTabSelectedListener of MatchFloatTab.
     */
    public static interface MatchTabSelectedListener {
        void onTabSelected(String name, int code);
    }

    /**
     * OnMatchTabSelectedListener of MatchFloatTab.
     */
    public static interface OnMatchTabSelectedListener {
        void onMatchTabSelected(String name, int matchType);
    }
}
