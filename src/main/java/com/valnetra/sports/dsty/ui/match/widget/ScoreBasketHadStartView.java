package com.valnetra.sports.dsty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Score part of a basketball row for a started match: both teams with their current scores.
 */
public class ScoreBasketHadStartView extends ScoreBasketTeamsView {

    public ScoreBasketHadStartView(Context context) {
        this(context, null);
    }

    public ScoreBasketHadStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean showsScore() {
        return true;
    }
}
