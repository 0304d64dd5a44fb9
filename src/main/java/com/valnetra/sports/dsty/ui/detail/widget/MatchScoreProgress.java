/*
 * Draws a two-sided horizontal score bar directly on the canvas. A grey track runs out from the
 * centre in both directions, and coloured segments cover leftProgress and rightProgress of each
 * half. The colour mode decides which colour belongs to each side. The leading side is drawn fully
 * opaque and the trailing side with alpha 0x4D.
 */
package com.valnetra.sports.dsty.ui.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class MatchScoreProgress extends View {

    //2表示主左客右，其他表示主右客左
    private int colorMode = 1;
    private Paint centerPaint;
    private Paint leftPaint;
    private Paint rightPaint;
    /**
     * This is only a starting value; onDraw recomputes it from the current width before drawing.
     */
    private int barLength = 110;
    /**
     * These are fractions of barLength for each half and start as an even 0.5 / 0.5 split.
     */
    private float leftProgress = 0.5f, rightProgress = 0.5f;

    public MatchScoreProgress(Context context) {
        this(context, null);
    }

    public MatchScoreProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchScoreProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * All three paints are 4dp round-capped strokes. The left and right colours set here are
     * overwritten in onDraw according to colorMode.
     */
    private void initPaints() {
        leftPaint = new Paint();
        leftPaint.setAntiAlias(true);
        leftPaint.setColor(0xFF647AEF);
        leftPaint.setStyle(Paint.Style.STROKE);
        leftPaint.setStrokeCap(Paint.Cap.ROUND);
        leftPaint.setStrokeWidth(dipToPx(4));

        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);
        rightPaint.setColor(0xFFFF4343);
        rightPaint.setStyle(Paint.Style.STROKE);
        rightPaint.setStrokeCap(Paint.Cap.ROUND);
        rightPaint.setStrokeWidth(dipToPx(4));

        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setColor(0xFFE9EAEB);
        centerPaint.setStyle(Paint.Style.STROKE);
        centerPaint.setStrokeCap(Paint.Cap.ROUND);
        centerPaint.setStrokeWidth(dipToPx(4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moving the origin to the view's centre makes left-hand segments run toward negative x
        // and right-hand segments toward positive x.
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // Example: at 300px width and density 2, dipToPx(8) is 16.5, so barLength is (int)(150 -
        // 16.5) = 133. This leaves room for the round caps at both ends.
        barLength = (int) (getWidth() / 2 - dipToPx(8));
        //背景线
        canvas.drawLine(0, 0, -barLength, 0, centerPaint);
        canvas.drawLine(0, 0, barLength, 0, centerPaint);
        // In both modes, equal progress draws both sides fully opaque. Otherwise the smaller
        // side's colour is dimmed to alpha 0x4D, and only which colour sits on which side changes
        // between modes.
        if (colorMode == 2) {//主左客右
            if (leftProgress == rightProgress) {
                leftPaint.setColor(0xFF647AEF);
                rightPaint.setColor(0xFFFF4343);
            } else if (leftProgress > rightProgress) {
                leftPaint.setColor(0xFF647AEF);
                rightPaint.setColor(0x4DFF4343);
            } else {
                leftPaint.setColor(0x4D647AEF);
                rightPaint.setColor(0xFFFF4343);
            }
        } else {//主右客左
            if (leftProgress == rightProgress) {
                leftPaint.setColor(0xFFFF4343);
                rightPaint.setColor(0xFF647AEF);
            } else if (leftProgress > rightProgress) {
                leftPaint.setColor(0xFFFF4343);
                rightPaint.setColor(0x4D647AEF);
            } else {
                leftPaint.setColor(0x4DFF4343);
                rightPaint.setColor(0xFF647AEF);
            }
        }
        // Coloured segments start 2dp from the centre, leaving a small gap between the halves.
        // Example: leftProgress 0.6 with barLength 133 ends at x = -79.8. A zero fraction draws
        // nothing on that side.
        if (leftProgress > 0) {
            canvas.drawLine(-dipToPx(2), 0, -barLength * leftProgress, 0, leftPaint);
        }
        if (rightProgress > 0) {
            canvas.drawLine(dipToPx(2), 0, barLength * rightProgress, 0, rightPaint);
        }
    }

    /**
     * Scales by screen density and adds 0.5 without truncating, so 4dp at density 3 returns 12.5
     * rather than a whole pixel count.
     */
    private float dipToPx(float dip) {
        return dip * getResources().getDisplayMetrics().density + 0.5f;
    }
}
