package com.valnetra.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view that reports how far the user scrolled as an alpha (0 at the top, 1 after the
 * first 200dp), used to fade a title bar in.
 */
public class ScrollListenerView extends NestedScrollView {

    /** Told the title bar alpha for the current scroll position. */
    public interface TranslucentListener {
        void onAlphaChanged(float alpha);
    }

    private TranslucentListener listener;

    public ScrollListenerView(Context context) {
        super(context);
    }

    public ScrollListenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTranslucentListener(TranslucentListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            float range = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
            listener.onAlphaChanged(Math.max(0f, Math.min(1f, t / range)));
        }
    }
}
