/*
 * Gives each cell of a staggered grid offsets so that all gaps between and around cells are equal;
 * the span index picks the side widths and the adapter position picks the top.
 */
package com.valnetra.sports.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** Even gaps (in px) between the cells of a two-column staggered grid. */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public StaggeredDividerItemDecoration(Context context, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanIndex = 0;
        int position = parent.getChildAdapterPosition(view);
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // With space 10, a span-0 cell gets left 10 and right 5, and its span-1 neighbour left 5
        // and right 10, so the 5+5 inner gap matches the outer gaps.
        int half = space / 2;
        outRect.left = spanIndex == 0 ? space : half;
        outRect.right = spanIndex == 0 ? half : space;
        // Only positions 0 and 1 get a top gap, since every other cell sits below one whose bottom
        // gap already separates them; NO_POSITION (-1) gets none.
        outRect.top = position >= 0 && position < 2 ? space : 0;
        outRect.bottom = space;
    }
}
