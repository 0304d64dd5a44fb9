package com.valnetra.sports.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView drawn on a filled circle of a given colour. The circle's radius is either set in
 * pixels or, in width mode, half the view's smaller side.
 */
public class CircleTextView extends AppCompatTextView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private boolean widthRadius;

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.TRANSPARENT);
    }

    /** Circle colour as a colour string such as "#FF3B30"; an unparsable value is ignored. */
    public void setCircleBackGroundColor(String color) {
        try {
            circlePaint.setColor(Color.parseColor(color));
        } catch (RuntimeException e) {
            return;
        }
        invalidate();
    }

    /** True: the radius follows the view's size (half its smaller side). */
    public void setWidthRadius(boolean widthRadius) {
        this.widthRadius = widthRadius;
        invalidate();
    }

    /** Circle radius in pixels (used when not in width mode). */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = widthRadius ? Math.min(getWidth(), getHeight()) / 2f : radius;
        if (r > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, circlePaint);
        }
        super.onDraw(canvas);
    }
}
