/*
 * Draws one horizontal bar per list entry, each row sized from the text size. The type of each
 * MaterialPlayBar chooses the win or the response name, percent and rate. The bar's length is its
 * clamped percent of the free width, filled with a gradient from its colour pair, and the rate
 * text follows the bar's end.
 */
package com.valnetra.sports.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.valnetra.sports.dsty2.entity.MaterialPlayBar;

import java.util.List;

/**
 * Bar chart page of the material graph banner: one row a bar (MaterialPlayBar), its name at the
 * left, a bar as long as its share of the width (its colour pair from start to end) and its rate
 * after it; type 0 shows the win side, any other type the response side.
 */
public class MaterialBarView extends View {

    /**
     * Raw list; entries that are not MaterialPlayBar are skipped when drawing but still take a
     * row.
     */
    private List data;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialBarView(Context context) {
        super(context);
        init();
    }

    public MaterialBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().density);
    }

    public void setData(List data) {
        this.data = data;
        invalidate();
    }

    public List getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.isEmpty()) {
            return;
        }
        float text = textPaint.getTextSize();
        // The height minus two text heights is shared among all entries. With 11sp at density 3
        // the text is 33px, so a 300px view with 3 entries gets rows of 78px.
        float rowHeight = (getHeight() - 2 * text) / data.size();
        float barLeft = 6 * text;
        // Leaves six text widths for the name on the left and four for the rate on the right; a
        // 1080px view with 33px text has bars starting at 198 with 750px to fill.
        float barWidth = getWidth() - barLeft - 4 * text;
        for (int i = 0; i < data.size(); i++) {
            if (!(data.get(i) instanceof MaterialPlayBar)) {
                continue;
            }
            MaterialPlayBar bar = (MaterialPlayBar) data.get(i);
            boolean win = bar.getType() == 0;
            float centre = rowHeight * i + rowHeight / 2;
            // The percent is clamped to 0 to 1 as a fraction of the bar width; 0.5 in the example
            // above ends the bar at 573.
            float right = barLeft + barWidth * Math.max(0, Math.min(1, win ? bar.getWinPercent() : bar.getResponsePercent()));
            String rate = win ? bar.getWRate() : bar.getResponseRate();
            // The pair's two values are the start and end colours along the bar; a bar without a
            // pair is filled with whatever shader the paint already holds.
            if (bar.getContentBGColor() != null) {
                barPaint.setShader(new LinearGradient(barLeft, 0, right, 0, bar.getContentBGColor().x, bar.getContentBGColor().y, Shader.TileMode.CLAMP));
            }
            // String.valueOf prints a missing name as "null".
            canvas.drawText(String.valueOf(win ? bar.getWinName() : bar.getResponseName()), 0, centre + text / 3, textPaint);
            canvas.drawRect(barLeft, centre - text / 2, right, centre + text / 2, barPaint);
            // A missing rate is shown as "0%".
            canvas.drawText((rate == null ? "0" : rate) + "%", right + text / 2, centre + text / 3, textPaint);
        }
    }
}
