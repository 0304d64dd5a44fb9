package com.valnetra.sports.dsty.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FootballMatchArcView: custom view.
 */
public class FootballMatchArcView extends FrameLayout {
    public FootballMatchArcView(Context context) {
        this(context, null);
    }

    public FootballMatchArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void i(int arg0, int arg1) {
    }

    public void i(String arg0, String arg1) {
    }
}
