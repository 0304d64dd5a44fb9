/*
 * Draws a vertical strip of index labels on a light pill-shaped background and reports the label
 * under the finger. By default the labels are a first entry followed by A to Z. onSizeChanged
 * splits the view height into equal itemHeight slots. onDraw and onTouchEvent both centre that
 * block of slots with the same leftover-space formula, so touches line up with the drawn labels.
 * During a drag, each new slot goes to the listener and an optional hint TextView, and lifting the
 * finger clears it. setScrollPosition and setIndexItems move the highlighted "current" label
 * without any touch.
 */
package com.valnetra.sports.dsty1.ui.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valnetra.sports.baselib.utils.DimenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import resources.AttrRes;
import app.resources3.ColorRes;

public class BfSideIndexBar extends View {

    /**
     * Default labels used until setIndexItems replaces them: the first entry followed by the
     * letters A to Z, 27 entries in all.
     */
    private static final String[] INDEX_TITLES = {"\u70ed", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X",
            "Y", "Z"};

    private int viewWidth;
    private int viewHeight;
    /**
     * Pixel height of one label slot, set in onSizeChanged and setIndexItems; it is 0 before the
     * first layout.
     */
    private float itemHeight = 0f;
    /**
     * Slot under the finger during a drag, drawn with selectedPaint; -1 while no touch is active.
     */
    private int selectedIndex = -1;
    private Paint normalPaint; // 画笔
    private Paint selectedPaint;
    private int normalTextColor;
    private int selectedTextColor;
    private float topOffset = 0f;
    /**
     * Label drawn in the selected colour; onDraw matches it by text, so every entry equal to it is
     * highlighted.
     */
    private String selectedItem = "";
    private List<String> indexItems;
    private TextView hintView;
    private OnIndexSelectedListener indexListener;
    private Paint selectedTextPaint = null;
    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int scrollPosition;
    /**
     * Height change that onSizeChanged treats as the navigation bar appearing or disappearing; it
     * must be set before that resize happens.
     */
    private int navigationBarHeight;

    public interface OnIndexSelectedListener {
        void onIndexSelected(String item, int position);
    }

    public BfSideIndexBar(Context context) {
        this(context, null);
    }

    public BfSideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BfSideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        indexItems = new ArrayList<>();
        indexItems.addAll(Arrays.asList(INDEX_TITLES));
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(AttrRes.cpIndexBarTextSize, typedValue, true);
        context.getTheme().resolveAttribute(AttrRes.cpIndexBarNormalTextColor, typedValue, true);
        normalTextColor = ContextCompat.getColor(context, ColorRes.color_FF999999);
        context.getTheme().resolveAttribute(AttrRes.cpIndexBarSelectedTextColor, typedValue, true);

        selectedTextColor = ContextCompat.getColor(context, ColorRes.color_ff7801);
        selectedTextPaint = new Paint();

        // Both paints use 10dp text; they differ only in colour.
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(DimenUtils.INSTANCE.dp2px(10));
        normalPaint.setColor(normalTextColor);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(DimenUtils.INSTANCE.dp2px(10));
        selectedPaint.setColor(selectedTextColor);

        backgroundPaint.setColor(ContextCompat.getColor(context, ColorRes.color_f8f8f8));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Space left over after the slot block; because itemHeight comes from integer division,
        // e.g. height 1000 with 27 items gives itemHeight 37, a block of 999 and a leftover of 1,
        // so beginHeight is (int) 1 / 2 = 0.
        float indexHeight = getMeasuredHeight() - itemHeight * indexItems.size();
        float beginHeight = (int) indexHeight / 2;

        Paint.FontMetrics fontMetrics = normalPaint.getFontMetrics();
        // A quarter of the in-slot baseline offset, rounded down; it insets the top and bottom of
        // the background so the end circles (radius half the width) and the middle rectangle form
        // one pill shape.
        float fontHeight = (int) ((itemHeight - fontMetrics.bottom - fontMetrics.top) / 2) / 2;

        canvas.drawCircle(getMeasuredWidth() / 2, beginHeight + fontHeight, getMeasuredWidth() / 2, backgroundPaint);
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() - beginHeight - fontHeight, getMeasuredWidth() / 2, backgroundPaint);
        canvas.drawRect(0f, beginHeight + fontHeight, getMeasuredWidth(), getMeasuredHeight() - beginHeight - fontHeight, backgroundPaint);

        for (int i = 0; i < indexItems.size(); i++) {
            String title = indexItems.get(i);

            // Baseline offset that centres glyphs in a slot; FontMetrics.top is negative, so e.g.
            // itemHeight 37, top -10 and bottom 3 give (37 - 3 + 10) / 2 = 22.
            int y = (int) ((itemHeight - fontMetrics.bottom - fontMetrics.top) / 2);

            // The label matching selectedItem gets the selected colour, but the slot under the
            // finger always uses selectedPaint, whichever branch runs.
            if (title.equals(selectedItem)) {
                selectedTextPaint.setTextSize(DimenUtils.INSTANCE.dp2px(10));
                selectedTextPaint.setColor(ContextCompat.getColor(getContext(), ColorRes.color_ff7801));
                selectedTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                canvas.drawText(title, (viewWidth - selectedTextPaint.measureText(title)) / 2, beginHeight + itemHeight * i + y, i == selectedIndex ? selectedPaint : selectedTextPaint);
            } else {
                canvas.drawText(title, (viewWidth - normalPaint.measureText(title)) / 2, beginHeight + itemHeight * i + y, i == selectedIndex ? selectedPaint : normalPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        // A height change equal to the navigation bar height is accepted in both directions; any
        // other resize keeps the larger of the new and old heights, so the slots never shrink for
        // it. On the first layout oldh is 0, so the new height is taken.
        if (Math.abs(h - oldh) == navigationBarHeight) {
            viewHeight = h;
        } else {
            viewHeight = Math.max(getHeight(), oldh);
        }

        if (indexItems.size() > 0) {
            // Integer division, e.g. 1000 / 27 = 37; the remainder becomes the centred margin
            // computed in onDraw and onTouchEvent.
            itemHeight = viewHeight / indexItems.size();
            topOffset = (viewHeight - indexItems.size() * itemHeight) / 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same top margin as onDraw's beginHeight, so a touch maps to the slot drawn under it.
        int top = (int) (getMeasuredHeight() - itemHeight * indexItems.size()) / 2;

        // Touches in the margins above or below the item block are not consumed, except
        // ACTION_UP and ACTION_CANCEL.
        if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL
                && (event.getY() < top || event.getY() > getMeasuredHeight() - top)) {
            return false;
        }

        // Runs for every consumed event, including each MOVE, so a click listener on this view
        // fires repeatedly during a drag.
        performClick();

        float y;
        int index;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                y = event.getY();
                int count = indexItems.size();
                // Maps y to a slot and clamps it into range; e.g. top 0, itemHeight 37 and y 80
                // give index 2, which is "B" in the default list.
                index = (int) ((y - top) / itemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= count) {
                    index = count - 1;
                }

                // Selection, hint and callback change only when a listener is set and the slot
                // differs from the last one, so without a listener selectedIndex never leaves -1.
                if (indexListener != null && index >= 0 && index < count && index != selectedIndex) {
                    selectedIndex = index;
                    if (hintView != null) {
                        hintView.setVisibility(VISIBLE);
                        hintView.setText(indexItems.get(index));
                    }

                    indexListener.onIndexSelected(indexItems.get(index), index);
                    invalidate();
                }
                // Updated on every DOWN and MOVE even when the block above is skipped, but no
                // redraw is requested here, so the highlight shows on the next draw.
                selectedItem = indexItems.get(index);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the gesture clears the finger highlight and hides the hint; selectedItem
                // stays, so the last touched label remains in the selected colour.
                selectedIndex = -1;
                if (hintView != null) {
                    hintView.setVisibility(GONE);
                }
                invalidate();
                break;
        }

        return true;
    }

    public void setIndexItems(List<String> indexItems) {
        // A null or empty list is ignored and the previous labels stay.
        if (indexItems == null || indexItems.size() == 0) {
            return;
        }
        this.indexItems.clear();
        this.indexItems.addAll(indexItems);
        selectedItem = indexItems.get(0);
        // Uses the viewHeight from the last onSizeChanged; before the first layout this is 0, and
        // onSizeChanged recomputes it later.
        itemHeight = viewHeight / this.indexItems.size();
        invalidate();
    }

    /**
     * Returns this so setHintView can be chained.
     */
    public BfSideIndexBar setIndexChangeListener(OnIndexSelectedListener listener) {
        this.indexListener = listener;
        return this;
    }

    public BfSideIndexBar setHintView(TextView hintView) {
        this.hintView = hintView;
        return this;
    }

    /**
     * 设置滚动的下标
     */
    public void setScrollPosition(int position) {
        scrollPosition = position;
        // position must be a valid index into the current labels, or List.get throws
        // IndexOutOfBoundsException.
        selectedItem = indexItems.get(scrollPosition);
        invalidate();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }
}
