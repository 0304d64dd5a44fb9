package com.valnetra.sports.common.widget.bubbleview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup window showing a bubble (the bubble view lives inside the content view) next to an anchor view, placed by a {@link BubblePosition}
 * plus an offset; it can close itself after a delay.
 */
public class BubblePopup extends PopupWindow {

    private long autoDismissDelay;
    private final Runnable dismissTask = this::dismiss;

    public BubblePopup(View contentView, View bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Closes the popup this many milliseconds after each show; 0 keeps it open. */
    public void setAutoDismissDelay(long delay) {
        this.autoDismissDelay = delay;
    }

    public void showAt(View anchor, BubblePosition position, int offsetX, int offsetY) {
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int x = loc[0] + (anchor.getWidth() - w) / 2 + position.horizontal * (anchor.getWidth() + w) / 2;
        int y = loc[1] + (anchor.getHeight() - h) / 2 + position.vertical * (anchor.getHeight() + h) / 2;
        content.removeCallbacks(dismissTask);
        showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, x + offsetX, y + offsetY);
        if (autoDismissDelay > 0) {
            content.postDelayed(dismissTask, autoDismissDelay);
        }
    }
}
