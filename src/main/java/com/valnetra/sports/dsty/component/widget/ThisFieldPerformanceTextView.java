package com.valnetra.sports.dsty.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * ThisFieldPerformanceTextView: custom view.
 */
public class ThisFieldPerformanceTextView extends TextView {
    public ThisFieldPerformanceTextView(Context context) {
        this(context, null);
    }

    public ThisFieldPerformanceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String arg0, int arg1) {
    }
}
