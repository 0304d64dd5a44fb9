/*
 * A FrameLayout that neither intercepts nor consumes touches. Events still reach its children, and
 * any an untouched area receives are passed back to the parent so views beneath can handle them.
 */
package com.valnetra.sports.dsty.ui.z.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PenetrateFrameLayout extends FrameLayout {

    private TouchEventListener touchEventListener = null;

    public PenetrateFrameLayout(@NonNull Context context) {
        super(context);
    }

    public PenetrateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PenetrateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false lets every touch event pass down to the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Not consuming the event means it goes back up the dispatch chain to be handled elsewhere.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void setTouchEventListener(TouchEventListener listener) {
        this.touchEventListener = listener;
    }

    public interface TouchEventListener {

    }
}
