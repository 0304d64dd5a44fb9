/*
 * Draws a header view over the top of the list without adding it as a child: it is measured in
 * onMeasure, placed at the top-left in onLayout and painted after the list's children in
 * dispatchDraw. The list registers itself as its own scroll listener, and each scroll recomputes
 * which group the first visible row belongs to. The header is shown only while that group is
 * expanded, and that group's title text is copied into the header's first TextView.
 */
package com.valnetra.sports.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

/**
 * ExpandableListView that pins a header for the group at the top while its children scroll
 * under it. The header view (setHeaderView) shows the group's text in its first TextView.
 */
public class StickyExpandListview extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * Not a child of the list, so only the code here measures, lays out and draws it.
     */
    private View headerView;
    /**
     * Recomputed by updateHeader; dispatchDraw paints the header only while this is true.
     */
    private boolean headerVisible;

    public StickyExpandListview(Context context) {
        super(context);
        // Registers this list as its own scroll listener; a later setOnScrollListener call
        // replaces it and the header stops following scrolls.
        super.setOnScrollListener(this);
    }

    public StickyExpandListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    /** The pinned header; null removes it. */
    public void setHeaderView(View view) {
        headerView = view;
        // measureChild reads the child's layout params, so a header without any gets match-parent
        // width and wrapped height.
        if (view != null && view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            // Always at the top-left, at its measured size.
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
            updateHeader();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerView != null && headerVisible) {
            // Drawn after the children, so it covers the first rows.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    private void updateHeader() {
        int first = getFirstVisiblePosition();
        // Maps the flat position of the first visible row to a group and child; a row that is
        // neither a group nor a child gives the null type.
        long packed = getExpandableListPosition(first);
        int group = getPackedPositionGroup(packed);
        int type = getPackedPositionType(packed);
        ExpandableListAdapter adapter = getExpandableListAdapter();
        headerVisible = adapter != null && group >= 0 && type != PACKED_POSITION_TYPE_NULL && isGroupExpanded(group);
        if (headerVisible) {
            TextView title = findText(headerView);
            Object g = adapter.getGroup(group);
            if (title != null && g != null) {
                // Builds a fresh group view from the adapter on each update and reads the first
                // TextView in it; if it has none, the group object's string form is used.
                View groupView = adapter.getGroupView(group, true, null, this);
                TextView groupTitle = findText(groupView);
                title.setText(groupTitle != null ? groupTitle.getText() : String.valueOf(g));
            }
        }
    }

    /**
     * Depth-first search in child order; returns the first TextView found, or null.
     */
    private static TextView findText(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                TextView t = findText(vg.getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (headerView != null) {
            // Each scroll event updates the header and redraws, so the header tracks the group in
            // view.
            updateHeader();
            invalidate();
        }
    }
}
