/*
 * Reserves row spacing in getItemOffsets and paints coloured bars into that spacing in onDraw, so
 * both methods must agree on which rows get a divider: every row but the last, plus before the
 * first row and after the last when the builder-style setters turn those on.
 */
package com.valnetra.sports.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Coloured dividers between the rows of a vertical list: colour, height (px) and left, right
 * and top insets (px). Optionally also before the first row, after the last and at the edges.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;
    private final int marginLeft;
    private final int marginRight;
    /**
     * Space above the first row only; it is reserved in getItemOffsets but never painted.
     */
    private final int marginTop;
    private boolean includeFirst;
    private boolean includeLast;
    private boolean includeEdge;

    public DividerItemDecoration(int color, int height, int marginLeft, int marginRight, int marginTop) {
        paint.setColor(color);
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginTop = marginTop;
    }

    public DividerItemDecoration setIncludeFirst(boolean includeFirst) {
        this.includeFirst = includeFirst;
        return this;
    }

    public DividerItemDecoration setIncludeLast(boolean includeLast) {
        this.includeLast = includeLast;
        return this;
    }

    /** Also leaves the divider height at the left and right edges. */
    public DividerItemDecoration setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Only adapter position 0 gets a top offset: with height 2 and marginTop 8 that is 10 px
        // when includeFirst is set, else 8.
        outRect.top = position == 0 ? (includeFirst ? height + marginTop : marginTop) : 0;
        // With 5 items, rows 0 to 3 get a bottom gap of height and row 4 gets none unless
        // includeLast is set.
        outRect.bottom = position < count - 1 || includeLast ? height : 0;
        if (includeEdge) {
            outRect.left = height;
            outRect.right = height;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The left and right margins narrow the painted bar only, not the row offsets.
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == 0 && includeFirst) {
                // The bar sits right above the first row, so marginTop stays as an unpainted gap
                // above the bar.
                c.drawRect(left, child.getTop() - height, right, child.getTop(), paint);
            }
            if (position < state.getItemCount() - 1 || includeLast) {
                int top = child.getBottom();
                c.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
