/*
 * A RecyclerView that reports it cannot scroll either way and does not intercept touches, so
 * gestures reach its children and any scrolling parent moves the content instead.
 */
package com.valnetra.sports.dsty1.ui.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewExt extends RecyclerView {
    public RecyclerViewExt(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewExt(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewExt(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    /**
     * Returning false leaves each touch stream to the child views instead of the list taking it as
     * a drag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }
}
