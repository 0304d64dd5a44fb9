/*
 * Keeps a list of items and a scroll offset in pixels. Every row is itemHeight() tall: the larger
 * of the two text sizes' line height plus the line spacing above and below. A GestureDetector
 * turns drags into direct scrollY changes and flings into an OverScroller run, which computeScroll
 * reads each frame. When a drag ends with no fling running, or when a fling finishes, settle()
 * rounds to the nearest row, snaps scrollY to it and tells the listener only if the position
 * changed. Setters that change the row height call setSelectedPosition again, so scrollY stays a
 * whole number of the new rows.
 */
package com.valnetra.sports.common.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: drag or fling to scroll, it settles on the item in the middle,
 * which is drawn in the selected colour between two divider lines. Items show their toString().
 */
public class WheelView<T> extends View {

    /** Told the item the wheel settled on. */
    public interface OnItemSelectedListener<T> {
        /**
         * position is an index into the data, and data is the item at that index.
         */
        void onItemSelected(WheelView<T> wheel, T data, int position);
    }

    /**
     * The wheel's own copy; setData clears and refills it.
     */
    private final List<T> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private OnItemSelectedListener<T> listener;

    private float normalTextSize;
    private float selectedTextSize;
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLACK;
    private float lineSpacing;
    private float textBoundaryMargin;
    private int visibleItems = 5;
    private boolean showDivider;
    private float dividerHeight = 1f;
    private boolean cyclic;
    private boolean autoFitTextSize;
    private boolean resetSelectedPosition;

    /** Scroll offset in pixels; item i is centred when scrollY == i * itemHeight. */
    private int scrollY;
    /**
     * Always within the data range after setSelectedPosition or settle, and 0 when there is no
     * data.
     */
    private int selectedPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalTextSize = selectedTextSize = sp(15);
        lineSpacing = dp(2);
        dividerPaint.setColor(Color.LTGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling so a touch catches the wheel, and returns true so the
                // detector goes on to receive the scroll and fling events.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dy is the distance since the last event and is positive when the finger moves
                // up, so scrollY grows and later items move into the middle.
                scrollBy(Math.round(dy));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                int h = itemHeight();
                // In cyclic mode the bounds are halved so scrollY plus row offsets cannot overflow
                // an int.
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                // Without cycling, the limit is the last row's offset. For example, 10 items of
                // height 40 give 360.
                int max = cyclic ? Integer.MAX_VALUE / 2 : Math.max(0, (data.size() - 1) * h);
                // The velocity is negated because a downward fling (positive vy) must lower
                // scrollY, matching onScroll's direction.
                scroller.fling(0, scrollY, 0, Math.round(-vy), 0, 0, min, max);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    // ---- data and selection ----

    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // Example: with position 7 selected and new data of 5 items, the selection becomes 4.
        // Empty data gives 0.
        int pos = resetSelectedPosition ? 0 : Math.min(selectedPosition, Math.max(0, data.size() - 1));
        setSelectedPosition(pos);
        requestLayout();
    }

    /**
     * Returns the internal list itself. Changes made through it skip the position clamping setData
     * does.
     */
    public List<T> getData() {
        return data;
    }

    public void setSelectedPosition(int position) {
        if (data.isEmpty()) {
            selectedPosition = 0;
            scrollY = 0;
        } else {
            selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
            // Moves the offset straight to the row without animation and without a listener call.
            scrollY = selectedPosition * itemHeight();
        }
        scroller.forceFinished(true);
        invalidate();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** The selected item, or null when the wheel is empty. */
    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(selectedPosition);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    // ---- look ----

    public void setTextSize(float size, boolean isSp) {
        // With isSp false, the size is taken as pixels. The re-select realigns scrollY to the new
        // row height.
        normalTextSize = selectedTextSize = isSp ? sp(size) : size;
        requestLayout();
        setSelectedPosition(selectedPosition);
    }

    public void setNormalTextSize(float size, boolean isSp) {
        normalTextSize = isSp ? sp(size) : size;
        requestLayout();
        setSelectedPosition(selectedPosition);
    }

    public void setSelectedTextSize(float size, boolean isSp) {
        selectedTextSize = isSp ? sp(size) : size;
        requestLayout();
        setSelectedPosition(selectedPosition);
    }

    public void setAutoFitTextSize(boolean autoFit) {
        this.autoFitTextSize = autoFit;
        invalidate();
    }

    public void setNormalItemTextColor(int color) {
        normalColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        lineSpacing = isDp ? dp(spacing) : spacing;
        setSelectedPosition(selectedPosition);
        requestLayout();
    }

    /**
     * Example: 4 becomes 5, 0 becomes 1, and any negative count ends up as 1.
     */
    public void setVisibleItems(int count) {
        // An odd count keeps one item in the middle.
        visibleItems = Math.max(1, count % 2 == 0 ? count + 1 : count);
        requestLayout();
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
        invalidate();
    }

    public void setDividerHeight(float height) {
        dividerHeight = height;
        invalidate();
    }

    public void setTextBoundaryMargin(float margin, boolean isDp) {
        textBoundaryMargin = isDp ? dp(margin) : margin;
        invalidate();
    }

    /**
     * Re-selecting snaps scrollY back onto a row inside the first lap.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setSelectedPosition(selectedPosition);
    }

    /**
     * Read only in setData, where true sends the selection back to 0.
     */
    public void setResetSelectedPosition(boolean reset) {
        this.resetSelectedPosition = reset;
    }

    // ---- layout, drawing, touch ----

    private int itemHeight() {
        // This leaves textPaint at the larger size as a side effect. onDraw therefore sets the
        // size again for each row after calling it.
        textPaint.setTextSize(Math.max(normalTextSize, selectedTextSize));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Example: a font spanning 20px from top to bottom with 2px spacing gives 24px rows. Never
        // less than 1, so divisions by the height are safe.
        return Math.max(1, Math.round(fm.bottom - fm.top + lineSpacing * 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly visibleItems rows plus padding. For example, 24px rows × 5 gives 120
        // plus padding, limited by the height spec.
        int h = itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    private void scrollBy(int dy) {
        int h = itemHeight();
        scrollY += dy;
        if (!cyclic) {
            // Without cycling, the offset is clamped between the first and last rows, so a drag
            // cannot pass either end.
            scrollY = Math.max(0, Math.min(scrollY, Math.max(0, (data.size() - 1) * h)));
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, or when disabled, touches get the default View handling and the wheel does
        // not move.
        if (data.isEmpty() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        // Stops scrolling parents from taking over the vertical drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Settles at once only when no fling is running; otherwise computeScroll settles when the
        // fling ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset also returns true on the frame where the fling reaches its end, so
        // settle runs on that frame.
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /** Snaps to the nearest item and reports it when it changed. */
    private void settle() {
        if (data.isEmpty()) {
            return;
        }
        int h = itemHeight();
        // Example: with rows of 40, a scrollY of 95 gives 2.375, which rounds to row 2.
        int index = Math.round(scrollY / (float) h);
        // In cyclic mode the index wraps, so -1 with 5 items gives position 4. Without cycling,
        // the next step clamps the unwrapped index instead.
        int position = Math.floorMod(index, data.size());
        if (!cyclic) {
            position = Math.max(0, Math.min(index, data.size() - 1));
        }
        // In cyclic mode this also moves scrollY back into the first lap; the row shown stays the
        // same, since row index -1 is drawn as position 4 too.
        scrollY = position * h;
        invalidate();
        if (position != selectedPosition) {
            selectedPosition = position;
            if (listener != null) {
                listener.onItemSelected(this, data.get(position), position);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = itemHeight();
        // The vertical middle of the content area, inside the padding; the selected row is centred
        // here.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        // The width text may take before auto-fit shrinks it.
        float maxTextWidth = getWidth() - getPaddingLeft() - getPaddingRight() - textBoundaryMargin * 2;
        if (showDivider) {
            // The two divider bars lie inside the top and bottom edges of the middle row.
            canvas.drawRect(0, centerY - h / 2f, getWidth(), centerY - h / 2f + dividerHeight, dividerPaint);
            canvas.drawRect(0, centerY + h / 2f - dividerHeight, getWidth(), centerY + h / 2f, dividerPaint);
        }
        if (data.isEmpty()) {
            return;
        }
        // Draws one extra row past each edge so rows cut off at the top or bottom still appear.
        // Example: scrollY 95, height 40 and 5 visible rows give rows -1 through 6.
        int first = (int) Math.floor(scrollY / (float) h) - visibleItems / 2 - 1;
        int last = first + visibleItems + 2;
        for (int i = first; i <= last; i++) {
            int position = cyclic ? Math.floorMod(i, data.size()) : i;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            float itemCenter = centerY + i * h - scrollY;
            // Whichever row's centre is within half a row of the middle gets the selected colour
            // and size, even while scrolling.
            boolean selected = Math.abs(itemCenter - centerY) < h / 2f;
            textPaint.setColor(selected ? selectedColor : normalColor);
            textPaint.setTextSize(selected ? selectedTextSize : normalTextSize);
            String text = String.valueOf(data.get(position));
            if (autoFitTextSize && maxTextWidth > 0) {
                float width = textPaint.measureText(text);
                if (width > maxTextWidth) {
                    // Shrinks the size in proportion. For example, text 300px wide with 200px of
                    // room is drawn at 2/3 of its size.
                    textPaint.setTextSize(textPaint.getTextSize() * maxTextWidth / width);
                }
            }
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Moving the baseline by half of ascent plus descent centres the text vertically on
            // itemCenter.
            canvas.drawText(text, centerX, itemCenter - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }
}
