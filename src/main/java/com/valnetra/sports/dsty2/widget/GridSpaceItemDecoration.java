/*
 * Spaces a grid with a fixed span count from the constructor: width is split so adjacent columns
 * sit width apart with no outer edge gap, and spacing tops every row after the first.
 */
package com.valnetra.sports.dsty2.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private int width;

    public GridSpaceItemDecoration(int spanCount, int spacing, int width) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.width = width;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // spanCount must be positive; zero would divide by zero here.
        int column = position % spanCount;
        outRect.left = column * width / spanCount;
        outRect.right = width - (column + 1) * width / spanCount;
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
