/*
 * Draws a column of index strings, one equal-height cell per entry, and maps touches to an entry.
 * The current index is shared by both paths: setScrollPosition moves it from outside, while a
 * touch moves it and calls the listener only when the entry differs. Either path just marks the
 * view for redraw. The overlay TextView, if set, shows the touched entry while a finger is down or
 * moving, and is hidden on every other action.
 */
package com.valnetra.sports.dsty.component.widget.sideBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical letter index beside a grouped list: touching a letter shows it in the overlay text view
 * and reports the letter and its index; the list's scroll position highlights the current letter.
 */
public class SideIndexBar extends View {
    /**
     * Holds a copy of the entries, which setIndexItems replaces wholesale, so later changes to the
     * caller's list do not reach the bar.
     */
    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlay;
    private OnIndexChangedListener listener;
    /**
     * The highlighted entry, or -1 for none. A touch compares against it to decide whether
     * anything changed, so a letter already highlighted by scrolling does not fire the listener
     * when touched.
     */
    private int current = -1;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexItems(List<String> indexItems) {
        items.clear();
        if (indexItems != null) {
            items.addAll(indexItems);
        }
        invalidate();
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        this.overlay = overlay;
        return this;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Highlights the letter of the given index (one group per index). */
    public void setScrollPosition(int position) {
        // Out-of-range positions are ignored, and an unchanged position skips the redraw.
        if (position != current && position >= 0 && position < items.size()) {
            current = position;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        // Each entry gets height/size pixels and its baseline sits at 70% of its cell. For
        // example, 26 entries in 520 px give 20 px cells, so entry 3 is drawn at y = 60 + 14 = 74.
        float cell = getHeight() / (float) items.size();
        for (int i = 0; i < items.size(); i++) {
            paint.setColor(i == current ? Color.parseColor("#2F84FF") : Color.GRAY);
            canvas.drawText(items.get(i), getWidth() / 2f, cell * i + cell * 0.7f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Maps the touch y to a cell. With 26 entries in 520 px, y = 135 gives 135 / 520 * 26 =
        // 6.75, which truncates to cell 6. The clamp keeps drags above or below the bar on the
        // first or last entry.
        int index = (int) (event.getY() / getHeight() * items.size());
        index = Math.max(0, Math.min(items.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != current) {
                    current = index;
                    invalidate();
                    if (listener != null) {
                        listener.onIndexChanged(items.get(index), index);
                    }
                }
                if (overlay != null) {
                    overlay.setVisibility(VISIBLE);
                    overlay.setText(items.get(index));
                }
                return true;
            // Up, cancel and any other action hide the overlay, and returning true keeps the rest
            // of the gesture coming to this view.
            default:
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                return true;
        }
    }

    /** A letter was touched. */
    public interface OnIndexChangedListener {
        void onIndexChanged(String index, int position);
    }
}
