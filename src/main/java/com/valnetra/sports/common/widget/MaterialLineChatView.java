/*
 * Draws a line chart with one point per date, reading the win list when the type is exactly "win"
 * and the response list otherwise. A first pass finds the vertical scale: 100 or the highest rate,
 * if that is higher. A second pass places each point, joins it to the previous one and labels it
 * with its rate above and its date at the bottom. Points run evenly from one side margin of two
 * text sizes to the other.
 */
package com.valnetra.sports.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.dsty2.entity.MaterialLineChatViewData;

import java.util.List;

/**
 * Line chart page of the material graph banner: the win rates ("win") or the response rates (any
 * other type) of the data's days as a line from 0% (bottom) to the larger of 100% and the highest
 * rate (top), each point with its rate above it and its date below the line.
 */
public class MaterialLineChatView extends View {

    private MaterialLineChatViewData data;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialLineChatView(Context context) {
        super(context);
        init();
    }

    public MaterialLineChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#08B803"));
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(11 * density);
        // Centre alignment puts each label's midpoint on its point's x.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(MaterialLineChatViewData data) {
        this.data = data;
        invalidate();
    }

    public MaterialLineChatViewData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dates decide how many points there are, so nothing is drawn without them.
        if (data == null || data.getDateList() == null || data.getDateList().isEmpty()) {
            return;
        }
        List<String> dates = data.getDateList();
        List<String> rates = "win".equals(data.getType()) ? data.getWinList() : data.getResponseList();
        float text = textPaint.getTextSize();
        float left = 2 * text;
        float top = 2 * text;
        float bottom = getHeight() - 2 * text;
        // With 33px text and a 1080px width, 5 dates are 237px apart starting at x 66; a single
        // date gets step 0 and sits at the left margin.
        float step = dates.size() > 1 ? (getWidth() - 2 * left) / (dates.size() - 1) : 0;
        float lastX = 0;
        float lastY = 0;
        // Starting at 100 keeps rates up to 100 on a 0 to 100 axis; a highest rate of 150 becomes
        // the top instead.
        float scale = 100;
        // Only rates that have a matching date affect the scale.
        for (int i = 0; rates != null && i < rates.size() && i < dates.size(); i++) {
            scale = Math.max(scale, NumberUtils.parseFloat(rates.get(i)));
        }
        for (int i = 0; i < dates.size(); i++) {
            // A missing rate is drawn as 0 and a negative one is raised to 0.
            float rate = rates == null || i >= rates.size() ? 0 : Math.max(0, NumberUtils.parseFloat(rates.get(i)));
            float x = left + step * i;
            // With a 400px height and 33px text the axis runs from y 334 up to 66, so 50 on a
            // scale of 100 lands at y 200.
            float y = bottom - (bottom - top) * rate / scale;
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, linePaint);
            }
            // The dot's radius is twice the line width.
            canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 2, linePaint);
            // The label shows the rate rounded to a whole number.
            canvas.drawText(Math.round(rate) + "%", x, y - text / 2, textPaint);
            canvas.drawText(dates.get(i), x, getHeight() - text / 2, textPaint);
            lastX = x;
            lastY = y;
        }
    }
}
