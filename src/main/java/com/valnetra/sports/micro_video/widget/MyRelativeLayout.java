/*
 * A RelativeLayout that lets an optional GestureDetector observe every touch event passing through
 * it, while normal touch handling continues.
 */
package com.valnetra.sports.micro_video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/** A page container that also feeds its touches to a gesture detector (double tap to like). */
public class MyRelativeLayout extends RelativeLayout {

    /**
     * Null until setGestureDetector is called; with none set, touches pass through unchanged.
     */
    private GestureDetector gestureDetector;

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureDetector(GestureDetector detector) {
        this.gestureDetector = detector;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            // The detector sees each event before child views do, including events a child later
            // consumes. Its result is ignored, so it never stops dispatch.
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
