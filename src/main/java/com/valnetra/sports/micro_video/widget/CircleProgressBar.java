/*
 * A white ring arc with a centred percentage. setCurrentProgress clamps the value and invalidates,
 * and onDraw derives the arc and the text from that value and the view size.
 */
package com.valnetra.sports.micro_video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise with the progress (0 to 100) and shows the percentage. */
public class CircleProgressBar extends View {

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        // Stroke of 6 dp and text of 14 sp, converted to pixels with the display density so sizes
        // match across screens.
        ring.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        ring.setColor(Color.WHITE);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCurrentProgress(int progress) {
        // Clamped to 0..100: -5 becomes 0 and 130 becomes 100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke extends outside the arc path, so pulling the bounds in by that much
        // keeps the ring from being clipped at the view edges.
        float inset = ring.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise; progress 25 gives 360 * 25 /
        // 100 = 90 degrees, a quarter ring.
        canvas.drawArc(bounds, -90, 360f * progress / 100f, false, ring);
        // ascent is negative, so subtracting (descent + ascent) / 2 moves the baseline down by
        // half the glyph height and centres the text vertically.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (text.descent() + text.ascent()) / 2, text);
    }
}
