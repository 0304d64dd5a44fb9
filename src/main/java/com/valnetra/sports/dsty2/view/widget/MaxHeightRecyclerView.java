/*
 * Caps a RecyclerView's height at a maxHeight read from XML attributes, measuring with an AT_MOST
 * spec so that shorter content stays shorter.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.StyleableRes;

public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        // No attributes are read here, so maxHeight stays 0 and measuring is unchanged.
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.MaxHeightRecyclerView);
        // Defaults to the current value, 0; match_parent and wrap_content give negative values
        // that, like 0, turn the cap off.
        maxHeight = array.getLayoutDimension(StyleableRes.MaxHeightRecyclerView_maxHeight, maxHeight);
        array.recycle();
    }


    // Cap the measured height at maxHeight when one is set
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec);
    }
}
