/*
 * Wraps a single WheelView that takes the full row width. Each settled selection goes to the
 * listener as (position, data), with -1 and null in the second and third column slots. The look
 * setters pass straight through; the colour setters take resource ids and resolve them with
 * ContextCompat. The listener is called only from WheelView's settle step after a drag or fling
 * that changes the item. setData and setOpt1SelectedPosition go through
 * WheelView.setSelectedPosition, which does not call it.
 */
package com.valnetra.sports.common.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.List;

import options.OnOptionsSelectedListener;

/**
 * An options picker of one wheel column ({@link #getOptionsWv1()}); the look setters apply to
 * it, and each settled selection goes to the {@link OnOptionsSelectedListener} (the second and
 * third columns are absent: index -1, data null).
 */
public class OptionPickerView<T> extends LinearLayout {

    private final WheelView<T> optionsWv1;
    private OnOptionsSelectedListener<T> listener;

    public OptionPickerView(Context context) {
        this(context, null);
    }

    public OptionPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        optionsWv1 = new WheelView<>(context);
        // Zero width with weight 1 makes the wheel take all of this row's horizontal space.
        addView(optionsWv1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Passes on every selection the wheel reports; with no listener set, the event is dropped.
        optionsWv1.setOnItemSelectedListener((wheel, data, position) -> {
            if (listener != null) {
                listener.onOptionsSelected(position, data, -1, null, -1, null);
            }
        });
    }

    public WheelView<T> getOptionsWv1() {
        return optionsWv1;
    }

    /**
     * Keeps the previous position, clamped to the new size, unless setResetSelectedPosition(true)
     * was called before. No listener call is made.
     */
    public void setData(List<T> data) {
        optionsWv1.setData(data);
    }

    public void setOnOptionsSelectedListener(OnOptionsSelectedListener<T> listener) {
        this.listener = listener;
    }

    /**
     * The position is clamped into the data range, and the listener is not called.
     */
    public void setOpt1SelectedPosition(int position) {
        optionsWv1.setSelectedPosition(position);
    }

    /** The first column's selected item, or null when it is empty. */
    public T getOpt1SelectedData() {
        return optionsWv1.getSelectedItemData();
    }

    /**
     * Read only when setData runs, so it must be set before the data to have an effect.
     */
    public void setResetSelectedPosition(boolean reset) {
        optionsWv1.setResetSelectedPosition(reset);
    }

    /**
     * With isSp false, the size is taken as pixels; this sets both the normal and the selected
     * size.
     */
    public void setTextSize(float size, boolean isSp) {
        optionsWv1.setTextSize(size, isSp);
    }

    public void setNormalTextSize(float size, boolean isSp) {
        optionsWv1.setNormalTextSize(size, isSp);
    }

    public void setSelectedTextSize(float size, boolean isSp) {
        optionsWv1.setSelectedTextSize(size, isSp);
    }

    public void setAutoFitTextSize(boolean autoFit) {
        optionsWv1.setAutoFitTextSize(autoFit);
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        optionsWv1.setSelectedItemTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setNormalItemTextColorRes(int colorRes) {
        optionsWv1.setNormalItemTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setDividerColorRes(int colorRes) {
        optionsWv1.setDividerColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        optionsWv1.setLineSpacing(spacing, isDp);
    }

    public void setVisibleItems(int count) {
        optionsWv1.setVisibleItems(count);
    }

    public void setShowDivider(boolean show) {
        optionsWv1.setShowDivider(show);
    }

    /** Divider line thickness in pixels. */
    public void setDividerHeight(float height) {
        optionsWv1.setDividerHeight(height);
    }

    public void setTextBoundaryMargin(float margin, boolean isDp) {
        optionsWv1.setTextBoundaryMargin(margin, isDp);
    }
}
