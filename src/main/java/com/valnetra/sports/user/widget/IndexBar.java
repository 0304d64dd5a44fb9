package com.valnetra.sports.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * IndexBar: custom view.
 */
public class IndexBar extends FrameLayout {
    protected IndexLetterListener letterChangeListener;
    protected TextView letterView;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLetterChangeListener(IndexLetterListener listener) {
        this.letterChangeListener = listener;
    }

    public void setLetterView(TextView value) {
        this.letterView = value;
    }

    /**
     * IndexLetterListener of IndexBar.
     */
    public static interface IndexLetterListener {
        void onLetterChanged(String letter);
    }
}
