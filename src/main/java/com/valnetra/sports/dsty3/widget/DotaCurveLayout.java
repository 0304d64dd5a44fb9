/*
 * Plots a game's gold and experience differences as two polylines around a grey zero line, below a
 * caption text view. setCurveData stores the list, writes the caption from its last point and
 * invalidates, and onDraw scales every point against the largest absolute difference.
 */
package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.dsty3.model.dota.EconomicXp;

import java.util.List;

/**
 * The economy / experience curve of a game: the host's gold (yellow) and experience (blue) lead by
 * minute around a zero line, under a caption with the last lead.
 */
public class DotaCurveLayout extends LinearLayout {
    protected List<EconomicXp> curveData;
    protected MatchInfo matchInfo;
    protected Object object;
    private final TextView caption;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotaCurveLayout(Context context) {
        this(context, null);
    }

    public DotaCurveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A LinearLayout skips onDraw unless this flag is cleared, so without it the curve would
        // never appear.
        setWillNotDraw(false);
        // 120 dp converted to pixels, which leaves room under the caption for the curve.
        setMinimumHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        caption = new TextView(context);
        addView(caption);
        paint.setStrokeWidth(3);
    }

    public void setCurveData(List<EconomicXp> value) {
        this.curveData = value;
        if (value == null || value.isEmpty()) {
            caption.setText("");
        } else {
            EconomicXp last = value.get(value.size() - 1);
            caption.setText("经济差 " + last.getGoldDiff() + "  经验差 " + last.getXpDiff() + "  (" + last.getTime() + "分钟)");
        }
        invalidate();
    }

    /** Redraws the curve (after the page scrolled it back into view). */
    public void refreshCurve() {
        invalidate();
    }

    public void setMatchInfo(MatchInfo value) {
        this.matchInfo = value;
    }

    /** Clears the curve when handed anything but a list of points (null). */
    public void setCurveData(Object value) {
        this.object = value;
        // The cast selects the List overload, which clears the caption and redraws with no curve.
        setCurveData((List<EconomicXp>) null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The curve needs at least two points, because one point has no segment and would make
        // step divide by zero.
        if (curveData == null || curveData.size() < 2) {
            return;
        }
        // Starting at 1 keeps the divisor above zero when every difference is 0. The largest
        // absolute value then maps to exactly half the drawing height.
        int max = 1;
        for (EconomicXp p : curveData) {
            max = Math.max(max, Math.max(Math.abs(p.getGoldDiff()), Math.abs(p.getXpDiff())));
        }
        float top = caption.getBottom();
        // Example: with a height of 320 and a caption bottom of 40, half is 140 and mid is 180. A
        // gold difference of 2000 against a max of 2000 plots at y 40, and one of -1000 plots at y
        // 250.
        float mid = top + (getHeight() - top) / 2f;
        float half = (getHeight() - top) / 2f;
        // Five points across 400 pixels give a step of 100, so point i sits at x = 100 * i.
        float step = getWidth() / (float) (curveData.size() - 1);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, mid, getWidth(), mid, paint);
        for (int i = 1; i < curveData.size(); i++) {
            EconomicXp a = curveData.get(i - 1);
            EconomicXp b = curveData.get(i);
            paint.setColor(0xFFF5A623);
            canvas.drawLine((i - 1) * step, mid - half * a.getGoldDiff() / max, i * step, mid - half * b.getGoldDiff() / max, paint);
            paint.setColor(0xFF4A90E2);
            canvas.drawLine((i - 1) * step, mid - half * a.getXpDiff() / max, i * step, mid - half * b.getXpDiff() / max, paint);
        }
    }
}
