package com.valnetra.sports.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A horizontal bar filled to a rate between 0 and 1 with a drawable (the "high" or "normal"
 * look chosen by the caller) or a plain colour.
 */
public class RateBarView extends View {

    private Drawable barDrawable;
    private final android.graphics.Paint colorPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    private boolean useColor;
    private float rate;

    public RateBarView(Context context) {
        this(context, null);
    }

    public RateBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The drawable resource the filled part is drawn with. */
    public void setHigh(int drawableRes) {
        barDrawable = drawableRes == 0 ? null : ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    /** Plain colour for the filled part, used when no drawable is set. */
    public void setColor(int color) {
        colorPaint.setColor(color);
        useColor = true;
        invalidate();
    }

    /** Filled fraction, clamped to 0..1. */
    public void setRate(float rate) {
        this.rate = Float.isNaN(rate) ? 0f : Math.max(0f, Math.min(1f, rate));
        invalidate();
    }

    public float getRate() {
        return rate;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rate <= 0f || (barDrawable == null && !useColor)) {
            return;
        }
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        if (barDrawable == null) {
            canvas.drawRect(left, getPaddingTop(), left + width * rate, getHeight() - getPaddingBottom(), colorPaint);
            return;
        }
        barDrawable.setBounds(left, getPaddingTop(), left + Math.round(width * rate),
                getHeight() - getPaddingBottom());
        barDrawable.draw(canvas);
    }
}
