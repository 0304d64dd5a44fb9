/*
 * Computes each cell's left, right and top offsets from its column, so that every cell in a row
 * gives up the same total horizontal space. The setters only store values, which are used the next
 * time RecyclerView asks for offsets.
 */
package com.valnetra.sports.baselib.base.recycler.decorate;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of a grid with a fixed column count: outer left/right/top space and the space between
 * columns and rows (all in px). Column gaps are shared so every cell has the same width.
 */
public class GridItemCustomDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private int leftSpace;
    private int rightSpace;
    private int topSpace;
    private int columnSpace;
    private int rowSpace;

    public GridItemCustomDecoration(int spanCount) {
        // Clamped to at least 1, so the modulo and division in getItemOffsets never divide by
        // zero.
        this.spanCount = Math.max(1, spanCount);
    }

    public void setLeftSpace(int leftSpace) {
        this.leftSpace = leftSpace;
    }

    public void setRightSpace(int rightSpace) {
        this.rightSpace = rightSpace;
    }

    public void setTopSpace(int topSpace) {
        this.topSpace = topSpace;
    }

    public void setColumnSpace(int columnSpace) {
        this.columnSpace = columnSpace;
    }

    public void setRowSpace(int rowSpace) {
        this.rowSpace = rowSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        // This assumes every item spans one column. Each cell gets perCell px, split between its
        // left and right. Example: span 2, column space 20, no outer space gives total 20 and
        // perCell 10. Column 0 gets left 0 and right 10; column 1 gets left 10 and right 0, which
        // makes a 20 px gap.
        int column = position % spanCount;
        float total = leftSpace + rightSpace + columnSpace * (spanCount - 1);
        float perCell = total / spanCount;
        outRect.left = Math.round(leftSpace + column * (columnSpace - perCell));
        outRect.right = Math.round(perCell - outRect.left);
        // Only the first row gets topSpace; later rows get rowSpace above them, and no bottom
        // offset is set.
        outRect.top = position < spanCount ? topSpace : rowSpace;
    }
}
