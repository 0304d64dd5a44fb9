/*
 * Keeps its own copy of the titles and builds one centered TextView per tab. onSelectChanged sets
 * the bold and full opacity style or the plain 60% opacity style, both when a view is built and
 * whenever it is called later.
 */
package app.adapter;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import uitools.TabAdapterContract;

/**
 * Text tabs: each tab shows its title; the selected one is bold and fully opaque.
 */
public class TabAdapter implements TabAdapterContract<String> {

    private final List<String> items = new ArrayList<>();

    @Override
    public void setItems(List<String> list) {
        // Clearing first replaces the old titles; a null list leaves no tabs.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    @Override
    public void setData(List<String> list) {
        setItems(list);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        // An out-of-range position gives null, which a TextView shows as empty text.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        TextView tv = new TextView(parent.getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(getItem(position));
        // A new tab starts in the unselected style.
        onSelectChanged(tv, position, false);
        return tv;
    }

    @Override
    public void onSelectChanged(View view, int position, boolean selected) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tv.setAlpha(selected ? 1f : 0.6f);
        }
        // This runs for any view type, so the view must not be null.
        view.setSelected(selected);
    }
}
