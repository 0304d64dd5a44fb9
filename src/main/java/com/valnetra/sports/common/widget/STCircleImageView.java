/*
 * onDraw clips the image to an oval over the padded area, or to a rounded rectangle once
 * setCornerRadius gives 0 or more, and then draws the border on top when a width is set. The
 * border setters only update the paint and invalidate.
 */
package com.valnetra.sports.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/**
 * An image clipped to a circle (or to a rounded rectangle once a corner radius is set), with an
 * optional border. Used for avatars.
 */
public class STCircleImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;
    /**
     * -1 means circle; any value of 0 or above, including 0, switches to a rounded rectangle.
     */
    private int cornerRadius = -1;

    public STCircleImageView(Context context) {
        this(context, null);
    }

    public STCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColorRes(int colorRes) {
        borderPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    /** A corner radius in px turns the circle into a rounded rectangle. */
    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        clip.reset();
        if (cornerRadius >= 0) {
            clip.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        } else {
            clip.addOval(rect, Path.Direction.CW);
        }
        // Saving and restoring around the clip means the border drawn afterwards is not clipped.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            float half = borderWidth / 2f;
            // A stroke is centred on its path, so insetting by half the width keeps the whole
            // border inside the padded area; e.g. width 4 insets by 2 px.
            rect.inset(half, half);
            if (cornerRadius >= 0) {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
            } else {
                canvas.drawOval(rect, borderPaint);
            }
        }
    }
}
