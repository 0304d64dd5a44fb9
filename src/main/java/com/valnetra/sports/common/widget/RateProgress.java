/*
 * Draws a rounded track across the padded area and then a rounded bar from its left edge for the
 * stored percent; setRatePress clamps the value and invalidates.
 */
package com.valnetra.sports.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin rounded progress bar showing a rate given in percent (0 to 100).
 */
public class RateProgress extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float percent;

    public RateProgress(Context context) {
        this(context, null);
    }

    public RateProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#E5E8EE"));
        progressPaint.setColor(Color.parseColor("#FF6A3D"));
    }

    /** The rate in percent, clamped to 0..100. */
    public void setRatePress(float percent) {
        // NaN becomes 0 and everything else is clamped, so the bar never runs past the track.
        this.percent = Float.isNaN(percent) ? 0f : Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // A corner radius of half the padded height gives fully round ends.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The fill width is the track width times percent/100; e.g. a 200 px track at 25 gives 50
        // px. At 0 the rect has zero width.
        rect.set(left, top, left + (right - left) * percent / 100f, bottom);
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
