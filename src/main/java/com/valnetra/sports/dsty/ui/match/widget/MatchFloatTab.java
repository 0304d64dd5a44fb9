package com.valnetra.sports.dsty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * MatchFloatTab: custom view.
 */
public class MatchFloatTab extends FrameLayout {
    protected OnMatchTabSelectedListener onMatchTabSelectedListener;
    protected int sportType;
    protected MatchTabSelectedListener matchTabSelectedListener;
    protected boolean expandEnabled;
    protected boolean hideEnabled;

    public MatchFloatTab(Context context) {
        this(context, null);
    }

    public MatchFloatTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMatchTabSelectedListener(OnMatchTabSelectedListener listener) {
        this.onMatchTabSelectedListener = listener;
    }

    public void setSportType(int value) {
        this.sportType = value;
    }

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
