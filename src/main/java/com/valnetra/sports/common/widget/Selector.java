package com.valnetra.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * A row of text options of which one is selected (segmented control). Items come from
 * setItems; a tap selects the item and tells the listener, a tap on the selected item tells the
 * re-click listener.
 */
public class Selector extends LinearLayout implements View.OnClickListener {

    /**
     * Selection callbacks. Every method is optional; the selector calls each of them with the
     * selected index, so a listener overrides the one it names.
     */
    public interface OnItemSelectListener {
        default void onItemSelected(int index) {
        }

        default void onItemSelect(int index) {
        }

        default void onItemClick(int index) {
        }
    }

    /** Selection callback as a single method (for lambdas and method references). */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** Told when the already selected item is tapped again. */
    public interface OnItemReClickListener {
        void onItemReClick(int position);
    }

    private static final int COLOR_NORMAL = 0xFF8C98B4;
    private static final int COLOR_SELECTED = 0xFF3683FF;

    private int currentSelected = -1;
    private OnItemSelectListener selectListener;
    private OnItemClickListener clickListener;
    private OnItemReClickListener reClickListener;

    public Selector(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public Selector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Selector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** Items placed inside the selector in the layout answer taps as soon as it is inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    /** Prepares the items already placed inside the selector (from the layout). */
    public void init() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
        refreshState();
    }

    public void initView() {
        init();
    }

    public void setItems(String... items) {
        setItems(Arrays.asList(items));
    }

    public void setItems(List<String> items) {
        removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setText(item);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            tv.setOnClickListener(this);
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentSelected >= getChildCount()) {
            currentSelected = -1;
        }
        refreshState();
    }

    public void setOnItemClickListener(OnItemSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemReClickListener(OnItemReClickListener listener) {
        this.reClickListener = listener;
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    @Override
    public void onClick(View v) {
        int index = indexOfChild(v);
        if (index < 0) {
            return;
        }
        if (index == currentSelected) {
            if (reClickListener != null) {
                reClickListener.onItemReClick(index);
            }
            return;
        }
        setSelectItem(index);
    }

    /** Selects the item and tells the listeners. */
    public void setSelectItem(int index) {
        setSelectItemNoAction(index);
        notifySelected(index);
    }

    /** Selects the item and tells the listeners even when it is already selected. */
    public void setSelectItem2(int index) {
        setSelectItemNoAction(index);
        notifySelected(index);
    }

    /** Selects the item without telling the listeners. */
    public void setSelectItemNoAction(int index) {
        currentSelected = index;
        refreshState();
    }

    public void clearSelection() {
        setSelectItemNoAction(-1);
    }

    /** Back to no selection. */
    public void reset() {
        clearSelection();
    }

    private void notifySelected(int index) {
        if (selectListener != null) {
            selectListener.onItemSelected(index);
            selectListener.onItemSelect(index);
            selectListener.onItemClick(index);
        }
        if (clickListener != null) {
            clickListener.onItemClick(index);
        }
    }

    private void refreshState() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == currentSelected);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == currentSelected ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }


    /** Text of the selected item, or "" when none is selected. */
    public String getCurrentSelectedName() {
        View child = currentSelected < 0 ? null : getChildAt(currentSelected);
        return child instanceof TextView ? String.valueOf(((TextView) child).getText()) : "";
    }
}
