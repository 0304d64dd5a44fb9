/*
 * Holds a list of text tabs, builds a centred TextView for each position and styles it from that
 * item's selected flag. The four list setters all copy the given list into one owned list, so
 * later edits to the caller's list do not show here. The TabItem objects themselves are shared,
 * and selectTab writes their flags. getView reads the flag and passes it to onSelectChanged, which
 * can also restyle a view that already exists.
 */
package tab;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import uitools.TabAdapterContract;

/**
 * Text tabs with a selected flag per tab; the selected tab is bold and fully opaque.
 */
public class TabAdapter implements TabAdapterContract<TabAdapter.TabItem> {

    /** One tab: its title and whether it is selected. */
    public static class TabItem {
        public String title;
        public boolean selected;

        public TabItem(String title, boolean selected) {
            this.title = title;
            this.selected = selected;
        }
    }

    private final List<TabItem> items = new ArrayList<>();

    @Override
    public void setItems(List<TabItem> list) {
        // Clearing first means a null list leaves the adapter empty.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    @Override
    public void setData(List<TabItem> list) {
        setItems(list);
    }

    public void setTabs(List<TabItem> list) {
        setItems(list);
    }

    public void setTabItems(List<TabItem> list) {
        setItems(list);
    }

    /** Marks only the tab at the position as selected. */
    public void selectTab(int position) {
        for (int i = 0; i < items.size(); i++) {
            // A position outside the list, such as -1, clears every flag.
            items.get(i).selected = i == position;
        }
    }

    public void setSelectedPosition(int position) {
        selectTab(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TabItem getItem(int position) {
        // Out-of-range positions give null instead of throwing, and getView depends on that.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        TextView tv = new TextView(parent.getContext());
        tv.setGravity(Gravity.CENTER);
        TabItem item = getItem(position);
        tv.setText(item == null ? "" : item.title);
        // Styling goes through onSelectChanged so new and restyled views look the same.
        onSelectChanged(tv, position, item != null && item.selected);
        return tv;
    }

    @Override
    public void onSelectChanged(View view, int position, boolean selected) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tv.setAlpha(selected ? 1f : 0.6f);
        }
        // This runs for any View, not only TextViews, so state-based drawables still follow the
        // selection.
        view.setSelected(selected);
    }
}
