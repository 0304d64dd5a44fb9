/*
 * Adds no behaviour to HorizontalScrollView: its three constructors pass their arguments straight
 * to the matching superclass constructors, so it scrolls and lays out exactly like the platform
 * view.
 */
package com.valnetra.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll container of a user screen layout.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
