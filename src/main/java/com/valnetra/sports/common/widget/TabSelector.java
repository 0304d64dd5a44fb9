package com.valnetra.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import uitools.TabAdapterContract;

/**
 * A row of tabs made by a {@link TabAdapterContract}; one tab is selected at a time. Tapping a
 * tab selects it and tells the listener; tapping the selected tab reports a reselect.
 */
public class TabSelector<T> extends LinearLayout {

    /**
     * Tab callbacks. Every method is optional; the selector calls all of the select (and all of
     * the reselect) methods, so a listener overrides the ones it names.
     */
    public interface TabSelectListener<T> {
        default void onTabSelected(T item, int index) {
        }

        default void onSelected(T item, int index) {
        }

        default void onItemClick(T item, int index) {
        }

        default void onTabReselected(T item, int index) {
        }

        default void onReselected(T item, int index) {
        }
    }

    private TabAdapterContract<T> adapter;
    private TabSelectListener<T> listener;
    private int currentSelected = -1;

    public TabSelector(Context context) {
        super(context);
    }

    public TabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Builds one view per adapter item (the previous selection is kept when still valid). */
    public void setAdapter(TabAdapterContract<T> adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = adapter.getView(this, i);
            final int index = i;
            tab.setOnClickListener(v -> onTabClicked(index));
            LayoutParams lp = tab.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) tab.getLayoutParams()
                    : new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            addView(tab, lp);
        }
        if (currentSelected >= count) {
            currentSelected = -1;
        }
        refresh();
    }

    public TabAdapterContract<T> getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(TabSelectListener<T> listener) {
        this.listener = listener;
    }

    private void onTabClicked(int index) {
        if (index == currentSelected) {
            if (listener != null) {
                T item = getCurrentItem();
                listener.onTabReselected(item, index);
                listener.onReselected(item, index);
            }
            return;
        }
        setSelectItem(index);
    }

    /** Selects the tab and tells the listener. */
    public void setSelectItem(int index) {
        setSelectItemNoAction(index);
        if (listener != null && index >= 0) {
            T item = getCurrentItem();
            listener.onTabSelected(item, index);
            listener.onSelected(item, index);
            listener.onItemClick(item, index);
        }
    }

    /** Selects the tab without telling the listener. */
    public void setSelectItemNoAction(int index) {
        currentSelected = index;
        refresh();
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    /** The adapter item of the selected tab, or null. */
    public T getCurrentItem() {
        if (adapter == null || currentSelected < 0 || currentSelected >= adapter.getCount()) {
            return null;
        }
        return adapter.getItem(currentSelected);
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == currentSelected);
            if (adapter != null) {
                adapter.onSelectChanged(child, i, i == currentSelected);
            }
        }
    }
}
