/*
 * Draws a speech-bubble background: a rounded box that begins arrowSize below the top of the
 * bounds, plus a triangle rising from the box's top edge to a point at the horizontal centre. Both
 * shapes go into one path filled with one paint.
 */
package com.valnetra.sports.common.widget.bubbleview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Background of the bubble views: a rounded box with a small arrow centred on its top edge.
 */
public class BubbleDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float radius;
    private final float arrowSize;

    public BubbleDrawable(int color, float radius, float arrowSize) {
        paint.setColor(color);
        this.radius = radius;
        this.arrowSize = arrowSize;
    }

    /** Height of the arrow; the bubble's content should be padded by it at the top. */
    public float getArrowSize() {
        return arrowSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        // The path is reused between draws, so it is cleared before the shapes for the current
        // bounds are added.
        path.reset();
        RectF box = new RectF(b.left, b.top + arrowSize, b.right, b.bottom);
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        float cx = b.exactCenterX();
        // For bounds 100 wide and arrowSize 12, the arrow's base runs from x 38 to x 62 along the
        // box top at y 12, and its tip sits at (50, 0).
        path.moveTo(cx - arrowSize, box.top);
        path.lineTo(cx, b.top);
        path.lineTo(cx + arrowSize, box.top);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
