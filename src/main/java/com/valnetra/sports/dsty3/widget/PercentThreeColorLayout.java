/*
 * Shows a label of three numbers joined by slashes above a bar of three coloured views whose
 * widths follow those numbers. h is the only way to set them: it formats the label and sets the
 * three weights. The colours are fixed in the constructor, in the same order as h's arguments.
 */
package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Kill / death / assist split of a player: one bar in three colours with the three numbers.
 */
public class PercentThreeColorLayout extends LinearLayout {
    private static final int[] COLORS = {Color.parseColor("#E85B5B"), Color.parseColor("#9B9B9B"), Color.parseColor("#477ED8")};
    private final View[] parts = new View[3];
    private final TextView label;

    public PercentThreeColorLayout(Context context) {
        this(context, null);
    }

    public PercentThreeColorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        label.setTextSize(11);
        addView(label);
        LinearLayout bar = new LinearLayout(context);
        int height = (int) (6 * getResources().getDisplayMetrics().density);
        // Each part starts at weight 1, so a bar that was never set shows equal thirds.
        for (int i = 0; i < 3; i++) {
            parts[i] = new View(context);
            parts[i].setBackgroundColor(COLORS[i]);
            bar.addView(parts[i], new LayoutParams(0, height, 1f));
        }
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    /** Shows kills, deaths and assists. */
    public void h(Object kills, Object deaths, Object assists) {
        Object[] values = {kills, deaths, assists};
        StringBuilder text = new StringBuilder();
        float total = 0f;
        float[] numbers = new float[3];
        for (int i = 0; i < 3; i++) {
            // Each value passes through String.valueOf and PercentLayout.number, so integers,
            // floats and numeric strings all work and null counts as 0.
            numbers[i] = PercentLayout.number(values[i] == null ? "0" : String.valueOf(values[i]));
            total += numbers[i];
            text.append(i == 0 ? "" : "/").append(values[i] == null ? "0" : values[i]);
        }
        label.setText(text);
        for (int i = 0; i < 3; i++) {
            ((LayoutParams) parts[i].getLayoutParams()).weight = total > 0 ? numbers[i] : 1f;
        }
        requestLayout();
    }
}
