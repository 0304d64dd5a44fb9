package com.valnetra.sports.dsty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Filter tabs over a score list: all (view state 1), hot (2) and the searched league (3). The
 * selected tab follows the list's filter; a tap reports the tab key and position.
 */
public class MatchBasketFootBallTab extends LinearLayout {
    static final String[] KEYS = {"all", "hot", "search"};

    private final TextView[] tabs = new TextView[KEYS.length];
    private OnMatchTabSelectedListener listener;
    private int sportType;

    public MatchBasketFootBallTab(Context context) {
        this(context, null);
    }

    public MatchBasketFootBallTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int[] labels = {com.valnetra.sports.R.string.pp_tab_all, com.valnetra.sports.R.string.pp_tab_hot, com.valnetra.sports.R.string.pp_tab_search};
        for (int i = 0; i < KEYS.length; i++) {
            final int position = i;
            TextView tab = new TextView(context);
            tab.setText(labels[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 12, 24, 12);
            tab.setOnClickListener(v -> {
                setViewState(position + 1);
                if (listener != null) {
                    listener.onMatchTabSelected(KEYS[position], position);
                }
            });
            tabs[i] = tab;
            addView(tab);
        }
        setViewState(1);
    }

    /** Marks the tab of the given filter type (1 all, 2 hot, 3 search). */
    public void setViewState(int viewState) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == viewState - 1);
        }
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setOnMatchTabSelectedListener(OnMatchTabSelectedListener listener) {
        this.listener = listener;
    }

    /** A tab was tapped. */
    public interface OnMatchTabSelectedListener {
        void onMatchTabSelected(String tabKey, int position);
    }
}
