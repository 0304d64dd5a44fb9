/*
 * Draws a radar chart: setRegionData stores the values and invalidates, and onDraw rebuilds the
 * shared Path with polygon for each grid ring and then once more for the data shape. The path is a
 * single reused field, so each polygon call resets it, and each drawPath must come before the next
 * polygon call. The chart always has at least three corners, even when fewer values are given.
 */
package com.valnetra.sports.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A radar (spider) chart: one axis per value, values from 0 to 100, drawn as a filled polygon
 * over concentric grid polygons.
 */
public class RadarView extends View {

    private static final float MAX_VALUE = 100f;
    private static final int GRID_LEVELS = 4;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint regionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint regionStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Double[] values = new Double[0];

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#DDE1E8"));
        regionPaint.setStyle(Paint.Style.FILL);
        regionPaint.setColor(Color.parseColor("#5508B803"));
        regionStroke.setStyle(Paint.Style.STROKE);
        regionStroke.setStrokeWidth(2f);
        regionStroke.setColor(Color.parseColor("#08B803"));
    }

    /** The values, one per axis, starting at the top and going clockwise; null counts as 0. */
    public void setRegionData(Double[] data) {
        values = data == null ? new Double[0] : data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With fewer than three values the chart still uses three axes, so the grid is a triangle
        // and axes without a value get radius 0 in the data shape.
        int n = Math.max(values.length, 3);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is half the smaller padded side, while the centre is the centre of the whole
        // view; e.g. 300x200 px with 10 px padding all round gives radius 90 centred at (150,
        // 100).
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (radius <= 0) {
            return;
        }
        for (int level = 1; level <= GRID_LEVELS; level++) {
            // With four levels the grid rings sit at 1/4, 2/4, 3/4 and 4/4 of the radius.
            polygon(n, cx, cy, radius * level / GRID_LEVELS, null);
            canvas.drawPath(path, gridPaint);
        }
        // An empty array, which is also what null becomes, leaves only the grid.
        if (values.length == 0) {
            return;
        }
        polygon(n, cx, cy, radius, values);
        canvas.drawPath(path, regionPaint);
        canvas.drawPath(path, regionStroke);
    }

    private void polygon(int n, float cx, float cy, float radius, Double[] data) {
        path.reset();
        for (int i = 0; i < n; i++) {
            float r = radius;
            if (data != null) {
                // Each value is clamped to 0..100 and then scaled; e.g. with radius 90, a value of
                // 50 gives r = 45 and a value of 150 gives the full 90.
                double v = i < data.length && data[i] != null ? data[i] : 0d;
                r = (float) (radius * Math.max(0d, Math.min(MAX_VALUE, v)) / MAX_VALUE);
            }
            // The first corner is at -pi/2, straight up, and corners then advance clockwise
            // because screen y points down; with n = 4 they are top, right, bottom, left.
            double angle = -Math.PI / 2 + 2 * Math.PI * i / n;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
