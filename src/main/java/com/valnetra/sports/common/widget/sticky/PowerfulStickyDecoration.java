package com.valnetra.sports.common.widget.sticky;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import sticky.StickyHeaderCallback;

/**
 * Group headers for a vertical list: the first row of each group (rows with the same
 * {@link StickyHeaderCallback#getGroupName}) gets the group's header view above it, and the
 * header of the topmost group stays pinned to the top, pushed up by the next group's header.
 * Header views come from {@link StickyHeaderCallback#getGroupView}; with the cache on, each
 * position's view is made once until {@link #clearCache()}.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderCallback callback;
    private final SparseArray<View> headerCache = new SparseArray<>();
    private final Paint backgroundPaint = new Paint();
    private final Paint dividerPaint = new Paint();
    private int headerHeight;
    private boolean cacheEnabled = true;
    private boolean hasBackground;
    private int dividerHeight;

    private PowerfulStickyDecoration(StickyHeaderCallback callback) {
        this.callback = callback;
    }

    /** Forgets the cached header views so they are made again on the next draw. */
    public void clearCache() {
        headerCache.clear();
    }

    /** Same as {@link #clearCache()}. */
    public void invalidate() {
        clearCache();
    }

    /** Same as {@link #clearCache()}. */
    public void p() {
        clearCache();
    }

    private String groupOf(int position) {
        String name = position < 0 ? null : callback.getGroupName(position);
        return name == null ? "" : name;
    }

    private boolean isFirstInGroup(int position) {
        return position == 0 || !groupOf(position).equals(groupOf(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.top = isFirstInGroup(position) ? headerHeight : dividerHeight;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (!isFirstInGroup(position)) {
                if (dividerHeight > 0) {
                    c.drawRect(left, child.getTop() - dividerHeight, right, child.getTop(), dividerPaint);
                }
                if (i != 0) {
                    continue;
                }
            }
            int bottom = Math.max(headerHeight, child.getTop());
            if (i == 0 && position + 1 < itemCount && !groupOf(position).equals(groupOf(position + 1))
                    && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            drawHeader(c, position, left, right, bottom);
        }
    }

    private void drawHeader(Canvas c, int position, int left, int right, int bottom) {
        int top = bottom - headerHeight;
        if (hasBackground) {
            c.drawRect(left, top, right, bottom, backgroundPaint);
        }
        View header = cacheEnabled ? headerCache.get(position) : null;
        if (header == null) {
            header = callback.getGroupView(position);
            if (header == null) {
                return;
            }
            header.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY));
            header.layout(0, 0, right - left, headerHeight);
            if (cacheEnabled) {
                headerCache.put(position, header);
            }
        }
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
    }

    /** Builds a {@link PowerfulStickyDecoration}. */
    public static class Builder {
        protected final PowerfulStickyDecoration decoration;

        protected Builder(StickyHeaderCallback callback) {
            decoration = new PowerfulStickyDecoration(callback);
        }

        public static Builder create(StickyHeaderCallback callback) {
            return new Builder(callback);
        }

        public static Builder init(StickyHeaderCallback callback) {
            return new Builder(callback);
        }

        /** Header height in pixels. */
        public Builder setHeaderHeight(int height) {
            decoration.headerHeight = height;
            return this;
        }

        public Builder setHeaderBackground(int color) {
            decoration.backgroundPaint.setColor(color);
            decoration.hasBackground = true;
            return this;
        }

        /** Colour of the line between rows of one group (drawn when a divider height is set). */
        public Builder setDividerColor(int color) {
            decoration.dividerPaint.setColor(color);
            return this;
        }

        public Builder setDividerHeight(int height) {
            decoration.dividerHeight = height;
            return this;
        }

        public Builder setCacheEnabled(boolean enabled) {
            decoration.cacheEnabled = enabled;
            return this;
        }

        public Builder setCacheEnable(boolean enabled) {
            return setCacheEnabled(enabled);
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }

    /** The builder under its short names: b (create), f (header height), c (cache), a (build). */
    public static class b_2 extends Builder {
        private b_2(StickyHeaderCallback callback) {
            super(callback);
        }

        public static b_2 b(StickyHeaderCallback callback) {
            return new b_2(callback);
        }

        public b_2 f(int height) {
            setHeaderHeight(height);
            return this;
        }

        public b_2 c(boolean cacheEnabled) {
            setCacheEnabled(cacheEnabled);
            return this;
        }

        public PowerfulStickyDecoration a() {
            return build();
        }
    }
}
