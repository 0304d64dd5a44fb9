/*
 * Feeds a TabSelector with sport tabs and keeps its own list of the beans, building one centred
 * TextView per tab. It tracks the chosen index in two ways. onSelectChanged records the index when
 * the selector reports a selection and recolours that view. selectItem sets the index directly and
 * rewrites the beans' flags without touching any view.
 */
package com.valnetra.sports.baselib.api;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import uitools.TabAdapterContract;

/** Sport tabs of the match library for a TabSelector (text tabs built in code). */
public class MatchLibTabAdapter implements TabAdapterContract<MatchLibSubTabAdapter.SelectorBean> {

    private final List<MatchLibSubTabAdapter.SelectorBean> items = new ArrayList<>();
    /**
     * Starts at 0 until a selection is reported or set.
     */
    private int selectedIndex;

    @Override
    public void setItems(List<MatchLibSubTabAdapter.SelectorBean> list) {
        // Replaces the items rather than appending, and a null list leaves the adapter empty.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    @Override
    public void setData(List<MatchLibSubTabAdapter.SelectorBean> list) {
        setItems(list);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MatchLibSubTabAdapter.SelectorBean getItem(int position) {
        // No bounds check, so an index outside 0..getCount()-1 throws from List.get.
        return items.get(position);
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        TextView tv = new TextView(parent.getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(items.get(position).getName());
        return tv;
    }

    @Override
    public void onSelectChanged(View view, int position, boolean selected) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(selected ? 0xFF3683FF : 0xFF8C98B4);
        }
        // Deselect callbacks leave the index unchanged, so it only moves when a tab is selected.
        if (selected) {
            selectedIndex = position;
        }
    }

    public void selectItem(int position) {
        selectedIndex = position;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
