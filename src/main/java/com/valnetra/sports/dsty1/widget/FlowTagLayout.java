/*
 * Arranges the views an adapter supplies into rows that wrap at the available width, and turns
 * taps on them into selection changes and listener calls. setAdapter registers a data observer, so
 * every change the adapter reports drops all tag views and builds them again through reloadTags.
 * onMeasure and onLayout then walk the children with the same wrap rule and the same gap, so the
 * measured height matches where the tags land. Selection lives only in each view's selected flag,
 * which a rebuild does not carry over.
 */
package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays its adapter's views out left to right, wrapping to a new row when a row is full. Tags can
 * be tapped; with a checked mode of 1 (single) or 2 (multiple) the tapped tags are also selected.
 */
public class FlowTagLayout extends ViewGroup {

    /** A tap on the tag at position. */
    public interface OnTagClickListener {
        /**
         * position is the tag's index in the adapter, which is also its child index, since
         * reloadTags adds one child per item in order.
         */
        void onItemClick(FlowTagLayout parent, View view, int position);
    }

    /**
     * Check modes compared in each tap handler; any other value behaves like none, and taps only
     * reach the listener.
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    /**
     * Space in pixels between tags in a row and between rows: 8dp at this screen's density.
     */
    private final int gap;
    private ListAdapter adapter;
    private int tagCheckedMode = FLOW_TAG_CHECKED_NONE;
    private OnTagClickListener tagClickListener;
    /**
     * Both adapter notifications rebuild every tag from scratch.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }

        @Override
        public void onInvalidated() {
            reloadTags();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setTagCheckedMode(int mode) {
        this.tagCheckedMode = mode;
    }

    public int getTagCheckedMode() {
        return tagCheckedMode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter first so that its later changes no longer rebuild this
        // layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reloadTags();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    private void reloadTags() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // A null convertView means each rebuild creates fresh views, so tag views are never
            // reused.
            final View tag = adapter.getView(i, null, this);
            tag.setOnClickListener(v -> {
                // Single mode selects the tapped tag and clears every other child, GONE ones
                // included.
                if (tagCheckedMode == FLOW_TAG_CHECKED_SINGLE) {
                    for (int j = 0; j < getChildCount(); j++) {
                        getChildAt(j).setSelected(j == position);
                    }
                } else if (tagCheckedMode == FLOW_TAG_CHECKED_MULTI) {
                    v.setSelected(!v.isSelected());
                }
                // Called after the selection change, so the listener sees the new selected state.
                if (tagClickListener != null) {
                    tagClickListener.onItemClick(this, v, position);
                }
            });
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width nothing wraps: all tags stay in one row, and the width becomes
        // that row's width.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A tag wraps only when it is not the first in its row, so a tag wider than the row
            // sits alone on its row instead of leaving an empty row before it. Example with
            // maxWidth 300, gap 8 and three 100-wide tags: x goes 0, 108, 216, and because 216 +
            // 100 > 300 the third tag moves to a new row.
            if (bounded && x > 0 && x + w > maxWidth) {
                height += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            x += w + gap;
            // x already includes a trailing gap, so the gap is taken off to get the row's real
            // width.
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        int width = bounded ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Same rule as onMeasure, shifted by the left padding: the test amounts to x -
            // paddingLeft + w > content width.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
