/*
 * Draws one rounded bar whose length is a share of the width inside the padding. setPercent clamps
 * the value to 0..100 and onDraw turns it into the bar's right edge; the corner radius is half the
 * inner height, so the ends are round. Only the filled part is painted, in a single colour that
 * setStartColor replaces.
 */
package com.valnetra.sports.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded line filled to a percentage (0 to 100) in its colour.
 */
public class PercentLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Stays within 0..100 once set through setPercent; it starts at 0, so nothing is visible until
     * then.
     */
    private int percent;

    public PercentLineView(Context context) {
        this(context, null);
    }

    public PercentLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default colour until setStartColor is called.
        paint.setColor(Color.parseColor("#f2f4f9"));
    }

    public void setPercent(int percent) {
        // Example: 150 becomes 100 and -5 becomes 0.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public void setStartColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Colour as a string such as "#FF6A3D"; an unparsable value is ignored. */
    public void setStartColor(String color) {
        // Color.parseColor throws on null or unknown text; the catch keeps the colour and skips
        // the redraw.
        try {
            setStartColor(Color.parseColor(color));
        } catch (RuntimeException ignored) {
            // keeps the current colour
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - left - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float r = (bottom - top) / 2f;
        // Example: an inner width of 200 px at 30 percent gives a bar from left to left + 60.
        rect.set(left, top, left + width * percent / 100f, bottom);
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
