/*
 * A PlaceholderView with a transparent background, so the list behind it shows through the
 * loading, empty and error states.
 */
package com.valnetra.sports.baselib.widget.placeholder;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** Placeholder of the home lists; same states as PlaceholderView on a transparent background. */
public class HomePlaceholderView extends PlaceholderView {

    public HomePlaceholderView(Context context) {
        super(context);
        // This runs after the parent constructor, so it replaces any background given by layout
        // attributes. setBgColor can still change it later.
        setBackgroundColor(Color.TRANSPARENT);
    }

    public HomePlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public HomePlaceholderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.TRANSPARENT);
    }
}
