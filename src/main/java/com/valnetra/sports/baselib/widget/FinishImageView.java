package com.valnetra.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The close ("finish") icon of a screen; the screen sets what a tap does.
 */
public class FinishImageView extends AppCompatImageView {

    public FinishImageView(Context context) {
        super(context);
    }

    public FinishImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
