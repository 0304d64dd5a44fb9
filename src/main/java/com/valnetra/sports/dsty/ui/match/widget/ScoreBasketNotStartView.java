package com.valnetra.sports.dsty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Score part of a basketball row for a match not started yet: both teams, no score.
 */
public class ScoreBasketNotStartView extends ScoreBasketTeamsView {

    public ScoreBasketNotStartView(Context context) {
        this(context, null);
    }

    public ScoreBasketNotStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean showsScore() {
        return false;
    }
}
