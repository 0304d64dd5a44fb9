/*
 * Replaces the covered characters with a filled red rounded tag that holds them in white. The tag
 * is sized from textSize and centred vertically on the surrounding line's text.
 */
package com.valnetra.sports.dsty1.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws the covered text (the "top" prefix of a pinned post) as a small red tag with white text
 * of the given size in pixels.
 */
public class TopTagSpan extends ReplacementSpan {
    private final float textSize;
    /**
     * Both paints are made once and reused for every measure and draw.
     */
    private final Paint tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TopTagSpan(int textSize) {
        this.textSize = textSize;
        tagPaint.setColor(Color.parseColor("#F23D3D"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves the text width plus 0.8 × textSize, while draw uses 0.6 × textSize, so 0.2 ×
        // textSize stays free after the tag. Example with textSize 30: 9 pixels inside each side
        // and 6 after.
        return (int) (textPaint.measureText(text, start, end) + textSize * 0.8f);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        float width = textPaint.measureText(text, start, end) + textSize * 0.6f;
        float tagHeight = textSize * 1.3f;
        // Centres a tag 1.3 × textSize tall in the band between the line paint's ascent and
        // descent around baseline y.
        float tagTop = y + paint.getFontMetrics().ascent + (paint.getFontMetrics().descent - paint.getFontMetrics().ascent - tagHeight) / 2f;
        canvas.drawRoundRect(new RectF(x, tagTop, x + width, tagTop + tagHeight), 4f, 4f, tagPaint);
        // Baseline that centres the white text's ascent-descent band inside the tag.
        float baseline = tagTop + (tagHeight - textPaint.getFontMetrics().ascent - textPaint.getFontMetrics().descent) / 2f;
        canvas.drawText(text, start, end, x + textSize * 0.3f, baseline, textPaint);
    }
}
