package com.valnetra.sports.baselib.widget.placeholder;

import android.content.Context;
import android.util.AttributeSet;

/** Placeholder of the home lists; same states as PlaceholderView on a transparent background. */
public class HomePlaceholderView extends PlaceholderView {

    public HomePlaceholderView(Context context) {
        super(context);
        setBackgroundColor(0);
    }

    public HomePlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0);
    }

    public HomePlaceholderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(0);
    }
}
