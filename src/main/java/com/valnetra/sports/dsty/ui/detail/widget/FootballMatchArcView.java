/*
 * Draws in onDraw a half ring from the left end over the top to the right end, split in proportion
 * to the two values set with i, or grey when both add up to zero or less. The value texts are
 * drawn below the two ends of the ring. Each call to i stores the values and invalidates the view,
 * so drawing always uses the latest pair.
 */
package com.valnetra.sports.dsty.ui.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.valnetra.sports.baselib.utils.NumberUtils;

/**
 * A half ring comparing one statistic of both sides (tennis serve statistics): the host's share
 * drawn from the left in red, the guest's from the right in blue, each value under its end.
 */
public class FootballMatchArcView extends FrameLayout {
    private static final int HOST_COLOR = Color.parseColor("#ff4343");
    private static final int GUEST_COLOR = Color.parseColor("#647aef");
    private static final int EMPTY_COLOR = Color.parseColor("#E0E0E0");

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int host;
    private int guest;

    public FootballMatchArcView(Context context) {
        this(context, null);
    }

    public FootballMatchArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // A FrameLayout is a ViewGroup and skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        setMinimumHeight((int) (56 * density));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6 * density);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(Color.parseColor("#212121"));
    }

    /** The host's and the guest's value. */
    public void i(int host, int guest) {
        this.host = host;
        this.guest = guest;
        // Requests a redraw, so onDraw picks up the new values.
        invalidate();
    }

    public void i(String host, String guest) {
        i(NumberUtils.toInt(host), NumberUtils.toInt(guest));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        float textHeight = textPaint.getTextSize();
        // The ring must fit both half the width and the height left after the text and stroke;
        // e.g. 300x168 px at density 3 (stroke 18, text 36) gives min(150, 114) - 18 = 96.
        float radius = Math.min(getWidth() / 2f, getHeight() - textHeight - stroke) - stroke;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = stroke + radius;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        int total = host + guest;
        // With no values there is no share to split, so the whole half ring is drawn grey.
        if (total <= 0) {
            arcPaint.setColor(EMPTY_COLOR);
            canvas.drawArc(oval, 180, 180, false, arcPaint);
        } else {
            // Angle 180 is the left end and sweeps run clockwise over the top; host 3 and guest 1
            // give a red 135° arc and a blue arc from 315° to 360°.
            float hostSweep = 180f * host / total;
            arcPaint.setColor(HOST_COLOR);
            canvas.drawArc(oval, 180, hostSweep, false, arcPaint);
            arcPaint.setColor(GUEST_COLOR);
            canvas.drawArc(oval, 180 + hostSweep, 180 - hostSweep, false, arcPaint);
        }
        // Places the labels one text size below the centre line, which is level with the ring's
        // two ends.
        float baseline = cy + textHeight;
        String hostText = String.valueOf(host);
        String guestText = String.valueOf(guest);
        // Each label is centred horizontally under an end of the ring, host on the left and guest
        // on the right.
        canvas.drawText(hostText, cx - radius - textPaint.measureText(hostText) / 2, baseline, textPaint);
        canvas.drawText(guestText, cx + radius - textPaint.measureText(guestText) / 2, baseline, textPaint);
    }
}
