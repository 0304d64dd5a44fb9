/*
 * A TextView painted on its own GradientDrawable, with a transparent fill and a corner radius of
 * 100 dp. That radius rounds both ends into a pill for any view less than 200 dp tall. No outline
 * is drawn until setStrokeColor is called, and each call replaces the stroke colour while keeping
 * the width fixed at construction.
 */
package com.valnetra.sports.baselib.widget.round;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView on a rounded (pill) outline whose stroke colour can be set.
 */
public class RoundTextView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();
    private final int strokeWidth;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The stroke is about 1 dp, rounded to whole pixels and never below 1 px. Density 2.75
        // gives 3 px, and density 0.4 rounds to 0, which becomes 1.
        strokeWidth = Math.max(1, Math.round(density));
        background.setCornerRadius(100 * density);
        background.setColor(Color.TRANSPARENT);
        setBackground(background);
    }

    public void setStrokeColor(int color) {
        background.setStroke(strokeWidth, color);
        invalidate();
    }
}
