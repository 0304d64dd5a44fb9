package com.valnetra.sports.dsty.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Event mark shown at the right end of a lineup player row.
 */
public class FootballEventLineupRightView extends FootballEventBaseView {

    public FootballEventLineupRightView(Context context) {
        super(context);
    }

    public FootballEventLineupRightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
