/*
 * A text field that stops its parent from intercepting touches, so drags inside the field are not
 * taken over by a scrolling parent.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class BFScrollEditText extends AppCompatEditText {
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before every dispatched event, including ACTION_DOWN, so the request is in place
        // for the whole gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    public BFScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
