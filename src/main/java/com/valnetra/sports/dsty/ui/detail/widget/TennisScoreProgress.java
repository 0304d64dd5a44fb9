/*
 * Draws a tennis-style score bar: a grey track on each side of a small centre circle, with orange
 * segments for each side's progress. setProgress stores the two fractions and triggers a redraw,
 * and onDraw derives lengths from the current width. The circle is drawn in the progress colour
 * when either side has progress, and in grey otherwise.
 */
package com.valnetra.sports.dsty.ui.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.resources.ColorRes;

public class TennisScoreProgress extends View {

    /**
     * Fractions of lineLength; both default to 0, which shows only the grey track and circle.
     */
    private float leftProgress, rightProgress;
    private int lineLength = 110;
    private Paint progressPaint;
    private Paint backgroundPaint;
    private RectF arcRect;


    public TennisScoreProgress(Context context) {
        this(context, null);
    }

    public TennisScoreProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TennisScoreProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(getResources().getColor(ColorRes.color_ff6b00));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(dipToPx(3));

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(getResources().getColor(ColorRes.color_e9eaeb));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStrokeWidth(dipToPx(3));

        // This is a 10dp-diameter circle centred on the origin; after onDraw translates, that
        // origin is the view's centre.
        arcRect = new RectF(-dipToPx(5), -dipToPx(5), dipToPx(5), dipToPx(5));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // Example: at 240px width and density 2, dipToPx(6) is 12.5, so lineLength is (int)(120 -
        // 12.5) = 107.
        lineLength = (int) (getWidth() / 2 - dipToPx(6));
        // Track lines start 5dp from the centre, matching the circle's radius, so they begin at
        // the circle's edge.
        canvas.drawLine(-dipToPx(5), 0, -lineLength, 0, backgroundPaint);
        canvas.drawLine(dipToPx(5), 0, lineLength, 0, backgroundPaint);
        if (leftProgress > 0 || rightProgress > 0) {
            if (leftProgress > 0) {
                // Example: leftProgress 0.5 with lineLength 107 draws from -dipToPx(5) to -53.5.
                canvas.drawLine(-dipToPx(5), 0, -lineLength * leftProgress, 0, progressPaint);
            }
            if (rightProgress > 0) {
                canvas.drawLine(dipToPx(5), 0, lineLength * rightProgress, 0, progressPaint);
            }
            canvas.drawArc(arcRect, 0, 360, false, progressPaint);
        } else {
            canvas.drawArc(arcRect, 0, 360, false, backgroundPaint);
        }

    }

    /** Sets each side's fraction (0..1 of lineLength) and redraws. */
    public void setProgress(float leftProgress, float rightProgress) {
        this.leftProgress = leftProgress;
        this.rightProgress = rightProgress;
        invalidate();
    }

    /**
     * Adds 0.5 after density scaling and keeps the float, so fractional pixel values pass through
     * to the drawing calls.
     */
    private float dipToPx(float dip) {
        return dip * getResources().getDisplayMetrics().density + 0.5f;
    }
}
