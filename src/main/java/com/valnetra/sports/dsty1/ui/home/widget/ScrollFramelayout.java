/*
 * FrameLayout that watches touches before its children get them. It reports a vertical drag to an
 * OnScrollListener at most once per press. The event is always passed on to the normal dispatch,
 * so children still receive every touch.
 */
package com.valnetra.sports.dsty1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @Description: 手指纵向移动超过阈值时，每次按下后只通知一次滚动。
 */
public class ScrollFramelayout extends FrameLayout {

    private OnScrollListener scrollListener;
    /**
     * Y position of the latest ACTION_DOWN, in this view's coordinates.
     */
    float downY;
    /**
     * Set on the first report and cleared on the next ACTION_DOWN; this limits each press to one
     * notification.
     */
    private boolean scrollNotified;

    public ScrollFramelayout(@NonNull Context context) {
        super(context);
    }

    public ScrollFramelayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollFramelayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                scrollNotified = false;
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();
                // The threshold is more than 10 pixels in either direction. Example: a press at
                // y=100 followed by a move to 105 does nothing; a move to 111 notifies, and later
                // moves in the same press do not.
                if (Math.abs(moveY - downY) > 10) {
                    if (scrollListener != null && !scrollNotified) {
                        scrollNotified = true;
                        scrollListener.onScroll();
                    }
                }
                break;
            default:
                //我们没有用到这个事件，所以没有具体写。
                break;
        }
        // The return value comes from the default dispatch, so this watcher never consumes or
        // blocks an event.
        return super.dispatchTouchEvent(event);
    }

    public void setScollerListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollListener {
        void onScroll();
    }
}
