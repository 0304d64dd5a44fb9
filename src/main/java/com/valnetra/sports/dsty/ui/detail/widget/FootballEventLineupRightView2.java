package com.valnetra.sports.dsty.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Event mark shown at the right end of a lineup player row.
 */
public class FootballEventLineupRightView2 extends FootballEventBaseView {

    public FootballEventLineupRightView2(Context context) {
        super(context);
    }

    public FootballEventLineupRightView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
