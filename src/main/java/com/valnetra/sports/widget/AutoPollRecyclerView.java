/*
 * Keeps a RecyclerView scrolling by itself: start() raises a flag and posts a runnable that
 * scrolls a little and reposts itself every 16 ms while the flag holds, and stop() or detaching
 * from the window lowers the flag and removes the pending post.
 */
package com.valnetra.sports.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls itself slowly and continuously (barrage/marquee rows) between start and
 * stop. Touches are ignored so the user cannot stop it.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long TICK_MS = 16;
    private static final int STEP_PX = 2;

    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // Scrolls 2 px on both axes; RecyclerView moves only along the axes its layout
                // manager can scroll.
                scrollBy(STEP_PX, STEP_PX);
                postDelayed(this, TICK_MS);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (running) {
            // Stopping first removes the queued tick, so a repeated start() never leaves two
            // chains posting at once at double speed.
            stop();
        }
        running = true;
        postDelayed(tick, TICK_MS);
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
