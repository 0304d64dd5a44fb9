/*
 * Forwards each scroll change of a ScrollView to one optional listener, passing the new horizontal
 * and vertical offsets.
 */
package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position to a listener.
 */
public class CompatibleScrollView extends ScrollView {
    private OnScrollListener onScrollListener;

    public CompatibleScrollView(Context context) {
        this(context, null);
    }

    public CompatibleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollistener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent runs first. The old offsets are dropped, so a listener that needs a delta
        // must keep the last values itself; with no listener set, nothing is reported.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t);
        }
    }

    /** Receives the new scroll position. */
    public interface OnScrollListener {
        void onScroll(int l, int t);
    }
}
