package com.valnetra.sports.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Letter index of the lettered area list: "#" (the title of areas with no letter, sorted first)
 * and A-Z, laid along the bar's longer side. Touching or dragging over a letter reports it and
 * shows it in the letter view, which is hidden again on release.
 */
public class IndexBar extends IndexView {
    private static final List<String> LETTERS = Arrays.asList("#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");

    protected IndexLetterListener letterChangeListener;
    protected TextView letterView;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs, 12);
        setIndexList(LETTERS);
        setOnSelectedListener(letter -> {
            if (letterView != null) {
                letterView.setText(letter);
                letterView.setVisibility(VISIBLE);
            }
            if (letterChangeListener != null) {
                letterChangeListener.onLetterChanged(letter);
            }
        });
    }

    public void setLetterChangeListener(IndexLetterListener listener) {
        this.letterChangeListener = listener;
    }

    public void setLetterView(TextView value) {
        this.letterView = value;
        if (value != null) {
            value.setVisibility(INVISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && letterView != null) {
            letterView.setVisibility(INVISIBLE);
        }
        return handled;
    }

    /**
     * IndexLetterListener of IndexBar.
     */
    public static interface IndexLetterListener {
        void onLetterChanged(String letter);
    }
}
