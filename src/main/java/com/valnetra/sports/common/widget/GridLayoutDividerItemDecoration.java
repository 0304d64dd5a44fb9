/*
 * Gives each cell of a grid RecyclerView offsets so that columns get equal gaps and the outer
 * edges get the same gap, with every item taken as one span wide.
 */
package com.valnetra.sports.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Even gaps (given in dp) between the cells of a grid and around it. */
public class GridLayoutDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GridLayoutDividerItemDecoration(Context context, int spaceDp) {
        this.space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any other layout manager is treated as a single column.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position, such as one being removed, keeps its offsets as
        // passed in.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // With space 12px and 3 columns, lefts are 12, 8, 4 and rights are 4, 8, 12, so every
        // inner gap is 12px and every cell loses 16px.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // Only the first row gets a top gap; every row gets a bottom gap, which spaces the rows.
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
