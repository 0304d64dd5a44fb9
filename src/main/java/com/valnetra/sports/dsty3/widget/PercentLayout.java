/*
 * Lays out the left value, two bar views and the right value in one row, with the bars sharing the
 * space between the texts by layout weight. setPercents stores both values and calls refresh,
 * which parses them to numbers and sets the weights. Subclasses reuse refresh, number and color.
 */
package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A comparison bar: the left value, a bar split in proportion to the two values (each side in
 * its own colours) and the right value.
 */
public class PercentLayout extends LinearLayout {
    protected final TextView leftText;
    protected final TextView rightText;
    protected final View leftBar;
    protected final View rightBar;
    protected String leftValue = "0";
    protected String rightValue = "0";

    public PercentLayout(Context context) {
        this(context, null);
    }

    public PercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int barHeight = (int) (6 * getResources().getDisplayMetrics().density);
        leftText = text(context);
        rightText = text(context);
        leftBar = new View(context);
        rightBar = new View(context);
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Both bars start with width 0 and weight 1, so until refresh runs they split the space
        // evenly.
        addView(leftBar, new LayoutParams(0, barHeight, 1f));
        addView(rightBar, new LayoutParams(0, barHeight, 1f));
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The defaults make each side a flat gradient, since its start and end colours are the
        // same.
        setColorsFirst(Color.parseColor("#E85B5B"), Color.parseColor("#E85B5B"));
        setColorsSecond(Color.parseColor("#477ED8"), Color.parseColor("#477ED8"));
    }

    private static TextView text(Context context) {
        TextView view = new TextView(context);
        view.setTextSize(12);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    /** Left side colours (start and end of its gradient). */
    public void setColorsFirst(int start, int end) {
        leftBar.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, end}));
    }

    /** Right side colours. */
    public void setColorsSecond(int start, int end) {
        rightBar.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, end}));
    }

    public void setPercents(String left, String right) {
        leftValue = left == null ? "0" : left;
        rightValue = right == null ? "0" : right;
        refresh();
    }

    protected void refresh() {
        leftText.setText(leftValue);
        rightText.setText(rightValue);
        float l = number(leftValue);
        float r = number(rightValue);
        // When both values parse to 0, each side gets weight 1, an even split. Otherwise the
        // numbers themselves are the weights: "60%" and "40%" give 60:40, and "5" against "0"
        // fills the whole bar with the left side.
        float lw = l + r > 0 ? l : 1f;
        float rw = l + r > 0 ? r : 1f;
        ((LayoutParams) leftBar.getLayoutParams()).weight = lw;
        ((LayoutParams) rightBar.getLayoutParams()).weight = rw;
        // The weights are changed on the existing LayoutParams, so a new layout pass is needed
        // before they take effect.
        requestLayout();
    }

    protected static float number(String value) {
        try {
            // Every character other than a digit, dot or minus is dropped, so "45%" reads as 45
            // and negatives are clamped to 0. A null value, or text that still fails to parse,
            // falls through the catch to 0.
            return Math.max(0f, Float.parseFloat(value.replaceAll("[^0-9.\\-]", "")));
        } catch (Exception e) {
            return 0f;
        }
    }

    protected static int color(String value, int fallback) {
        try {
            // Any text that Color.parseColor rejects returns the caller's fallback instead.
            return Color.parseColor(value);
        } catch (Exception e) {
            return fallback;
        }
    }
}
