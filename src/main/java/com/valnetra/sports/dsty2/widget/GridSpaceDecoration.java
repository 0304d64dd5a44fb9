/*
 * Adds grid spacing: width is the horizontal gap between adjacent columns, shared between their
 * sides, and spacing goes above every row after the first.
 */
package com.valnetra.sports.dsty2.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private int width;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = this.spanCount;
        // Zero or less falls back to the grid layout manager's span count, or 1 for any other
        // layout manager.
        if (spanCount <= 0) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            spanCount = layoutManager instanceof GridLayoutManager
                    ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        }
        int column = position % spanCount;
        // Width 30, three columns: lefts 0, 10, 20 and rights 20, 10, 0, so neighbours sit 30
        // apart and the outer edges get none.
        outRect.left = column * width / spanCount;
        outRect.right = width - (column + 1) * width / spanCount;
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
