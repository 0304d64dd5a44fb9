/*
 * Replaces the covered characters with an outlined rounded box of the given height. The text sits
 * inside in the same colour at 0.7 of that height, centred between the line's top and bottom.
 */
package com.valnetra.sports.dsty1.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws the "top" label in front of a pinned title: the covered text in a rounded box of the
 * given height, in the given colour (red by default).
 */
public class TopTitleSpan extends ReplacementSpan {
    private final int height;
    private final int color;

    public TopTitleSpan(int height) {
        this(height, Color.RED);
    }

    public TopTitleSpan(int height, int color) {
        this.height = height;
        this.color = color;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves the text width plus height, while the box is only text plus height/2 wide,
        // leaving height/2 free after it. Example with height 40: 28-pixel text, 10 pixels inside
        // each side, corner radius 10 and 20 pixels after.
        return (int) (labelPaint(paint).measureText(text, start, end) + height);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint label = labelPaint(paint);
        float width = label.measureText(text, start, end) + height / 2f;
        // Centred on the line's full top-to-bottom span, not on the text baseline.
        float centerY = (top + bottom) / 2f;
        RectF box = new RectF(x, centerY - height / 2f, x + width, centerY + height / 2f);
        Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Outline only; the inside shows the line's background.
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(color);
        canvas.drawRoundRect(box, height / 4f, height / 4f, boxPaint);
        label.setColor(color);
        Paint.FontMetrics metrics = label.getFontMetrics();
        // Puts the middle of the text's ascent-descent band on centerY.
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, start, end, x + height / 4f, baseline, label);
    }

    private Paint labelPaint(Paint paint) {
        // A copy, so setting the size here and the colour in draw leaves the line's own paint
        // untouched.
        Paint label = new Paint(paint);
        label.setTextSize(height * 0.7f);
        return label;
    }
}
