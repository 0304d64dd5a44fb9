/*
 * Paints a grey track over the padded content area and, on top of it, one coloured bar per range,
 * mapping minutes 0 to 90 linearly onto the track width.
 */
package com.valnetra.sports.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A match-time bar (0 to 90 minutes) with the given minute ranges highlighted on it.
 */
public class RangeSeekBar extends View {

    /** A range of match minutes, start to end. */
    public static class Range {
        public final int start;
        public final int end;

        public Range(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    private static final float MAX_MINUTE = 90f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the entries copied from the caller's list, replaced wholesale by setProgress.
     */
    private final List<Range> ranges = new ArrayList<>();

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#E5E8EE"));
        rangePaint.setColor(Color.parseColor("#FF6A3D"));
    }

    /** The highlighted ranges; null clears them. */
    public void setProgress(List<Range> progress) {
        // Later changes to the caller's list do not show until setProgress is called again.
        ranges.clear();
        if (progress != null) {
            ranges.addAll(progress);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - left - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // The track fills the whole height between top and bottom padding; the range bars use the
        // same height.
        canvas.drawRect(left, top, left + width, bottom, trackPaint);
        for (Range r : ranges) {
            // Minutes are clamped to 0..90 before scaling: on a 180 px track with no padding,
            // range 45 to 60 spans x 90 to 120, and 80 to 100 is cut to 160 to 180.
            float s = left + width * Math.max(0f, Math.min(MAX_MINUTE, r.start)) / MAX_MINUTE;
            float e = left + width * Math.max(0f, Math.min(MAX_MINUTE, r.end)) / MAX_MINUTE;
            canvas.drawRect(s, top, e, bottom, rangePaint);
        }
    }
}
