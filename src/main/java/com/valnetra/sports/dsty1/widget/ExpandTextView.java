package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * ExpandTextView: custom view.
 */
public class ExpandTextView extends TextView {
    protected int initWidthValue;
    protected String closeText;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initWidth(int value) {
        this.initWidthValue = value;
    }

    public void setCloseText(String value) {
        this.closeText = value;
    }
}
