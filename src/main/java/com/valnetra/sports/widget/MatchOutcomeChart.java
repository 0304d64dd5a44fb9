package com.valnetra.sports.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Chart area for a match's outcome in a data row layout. Nothing feeds it data yet, so it
 * draws only its background.
 */
public class MatchOutcomeChart extends View {

    public MatchOutcomeChart(Context context) {
        super(context);
    }

    public MatchOutcomeChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchOutcomeChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
