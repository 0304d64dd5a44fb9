/*
 * A vertical LinearLayoutManager whose smoothScrollToPosition runs a faster scroller that lands
 * the target row at the top of the list. Because scrollToPosition is overridden to do nothing,
 * callers must use smoothScrollToPosition to move the list.
 */
package com.valnetra.sports.user.ui.areacode;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // A new scroller is built for each call, and startSmoothScroll replaces any scroll still
        // running.
        RecyclerView.SmoothScroller smoothScroller = new SpeedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public void scrollToPosition(int position) {
        // Direct jumps are ignored; only smooth scrolling moves the list.
    }

    private class SpeedSmoothScroller extends LinearSmoothScroller {

        public SpeedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // LinearSmoothScroller's default is 25f / densityDpi milliseconds per pixel, or 25 ms
            // per inch. Here 2 ms per inch makes it about 12 times faster: at 480 dpi, a 960 px
            // jump takes 2/480 × 960 = 4 ms.
            return 2f / displayMetrics.densityDpi;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Takes the direction from the outer manager, which compares the target with the first
            // attached child.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // Aligns the target's top with the list's top instead of scrolling the least distance.
            return SNAP_TO_START;
        }
    }
}
