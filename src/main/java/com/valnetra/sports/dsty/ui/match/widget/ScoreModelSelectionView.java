package com.valnetra.sports.dsty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import scoremode.ScoreConfigHolder;
import storage.SpHelper;

/**
 * Panel for choosing how football scores are listed: simple (mode 0), detailed (1) or ranked (2).
 * It expands over the list; picking a mode stores it and reports it with whether it changed.
 */
public class ScoreModelSelectionView extends LinearLayout {
    private final ScoreModeItem[] items = {new ScoreModeItem(0), new ScoreModeItem(1), new ScoreModeItem(2)};
    private OnScoreModeSelectionListener listener;

    public ScoreModelSelectionView(Context context) {
        this(context, null);
    }

    public ScoreModelSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int[] labels = {com.valnetra.sports.R.string.pp_score_mode_0, com.valnetra.sports.R.string.pp_score_mode_1, com.valnetra.sports.R.string.pp_score_mode_2};
        for (int i = 0; i < items.length; i++) {
            final ScoreModeItem item = items[i];
            TextView row = new TextView(context);
            row.setText(labels[i]);
            row.setGravity(Gravity.CENTER);
            row.setPadding(24, 24, 24, 24);
            row.setOnClickListener(v -> select(item));
            addView(row);
        }
        setVisibility(GONE);
    }

    private void select(ScoreModeItem item) {
        boolean changed = ScoreConfigHolder.Companion.getScoreMode() != item.mode;
        ScoreConfigHolder.Companion.setScoreMode(item.mode);
        SpHelper.putInt("f_score_model", item.mode);
        if (listener != null) {
            listener.onScoreModeSelected(item, changed);
        }
    }

    public void expand() {
        setVisibility(VISIBLE);
    }

    public void collapse() {
        setVisibility(GONE);
    }

    public void setOnScoreModeSelectionListener(OnScoreModeSelectionListener listener) {
        this.listener = listener;
    }

    /** One listing mode. */
    public static class ScoreModeItem {
        public final int mode;

        ScoreModeItem(int mode) {
            this.mode = mode;
        }
    }

    /** A mode was picked; changed tells whether it differs from the stored one. */
    public interface OnScoreModeSelectionListener {
        void onScoreModeSelected(ScoreModeItem selectedItem, boolean changed);
    }
}
