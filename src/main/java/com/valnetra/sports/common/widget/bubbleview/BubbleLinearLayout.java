/*
 * Gives a LinearLayout a bubble background of semi-transparent black with a 6dp corner radius and
 * a 6dp arrow. Its top padding grows by the arrow height so children sit inside the box.
 */
package com.valnetra.sports.common.widget.bubbleview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * A LinearLayout drawn on a bubble (rounded box with an arrow on top).
 */
public class BubbleLinearLayout extends android.widget.LinearLayout {

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        BubbleDrawable bubble = new BubbleDrawable(Color.parseColor("#CC000000"), 6 * density, 6 * density);
        setBackground(bubble);
        // Adds to any padding already set; at density 2 the arrow is 12px, so the top padding
        // grows by 12.
        setPadding(getPaddingLeft(), getPaddingTop() + Math.round(bubble.getArrowSize()), getPaddingRight(), getPaddingBottom());
    }
}
