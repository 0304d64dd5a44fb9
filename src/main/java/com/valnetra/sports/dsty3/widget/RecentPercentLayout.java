/*
 * Adds setters on top of PercentLayout that take value texts and colour texts, feeding them into
 * the inherited fields and colour setters.
 */
package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Recent-form comparison bar: a {@link PercentLayout} with colours given as "#rrggbb" texts and
 * values that can be hidden.
 */
public class RecentPercentLayout extends PercentLayout {

    public RecentPercentLayout(Context context) {
        this(context, null);
    }

    public RecentPercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftValue(String value) {
        // A null value is stored as "0" before refresh() redraws with it.
        leftValue = value == null ? "0" : value;
        refresh();
    }

    public void setRightValue(String value) {
        rightValue = value == null ? "0" : value;
        refresh();
    }

    public void setShowValue(boolean show) {
        // INVISIBLE rather than GONE keeps the labels' space, so hiding the values does not shift
        // the bar.
        leftText.setVisibility(show ? VISIBLE : INVISIBLE);
        rightText.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * Sets the start and end colours of each side; each text goes to color() together with red for
     * the left side and blue for the right.
     */
    public void g(String leftStart, String leftEnd, String rightStart, String rightEnd) {
        setColorsFirst(color(leftStart, Color.RED), color(leftEnd, Color.RED));
        setColorsSecond(color(rightStart, Color.BLUE), color(rightEnd, Color.BLUE));
    }
}
