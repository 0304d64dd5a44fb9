package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * History comparison bar: a {@link PercentLayout} whose values and colours are set one by one,
 * and which can show the left side alone.
 */
public class HistoryPercentLayout extends PercentLayout {
    private boolean showAll = true;

    public HistoryPercentLayout(Context context) {
        this(context, null);
    }

    public HistoryPercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftValue(String value) {
        leftValue = value == null ? "0" : value;
        refresh();
    }

    public void setRightValue(String value) {
        rightValue = value == null ? "0" : value;
        refresh();
    }

    /** Shows both values (true) or the bar only. */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        leftText.setVisibility(showAll ? VISIBLE : GONE);
        rightText.setVisibility(showAll ? VISIBLE : GONE);
    }

    public void setOnlyShowLeft(boolean onlyLeft) {
        rightBar.setVisibility(onlyLeft ? GONE : VISIBLE);
        rightText.setVisibility(onlyLeft || !showAll ? GONE : VISIBLE);
    }

    /** Colours of both sides: left start/end, right start/end. */
    public void g(int leftStart, int leftEnd, int rightStart, int rightEnd) {
        setColorsFirst(leftStart, leftEnd);
        setColorsSecond(rightStart, rightEnd);
    }

    /** The same colours as "#rrggbb" texts. */
    public void setColors(String leftStart, String leftEnd, String rightStart, String rightEnd) {
        g(color(leftStart, Color.RED), color(leftEnd, Color.RED), color(rightStart, Color.BLUE), color(rightEnd, Color.BLUE));
    }
}
