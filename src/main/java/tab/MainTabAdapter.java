/*
 * Builds and restyles the main screen's bottom tabs from a list of MainTab entries. setItems
 * replaces the adapter's copy of the list. getView builds a vertical layout holding an icon and
 * then a label. onSelectChanged finds those two children by index and sets the icon, the name and
 * the label colour. A view that is not a LinearLayout with at least two children is left
 * unchanged.
 */
package tab;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports1.app.entity.MainTab;

import java.util.ArrayList;
import java.util.List;

import uitools.TabAdapterContract;

/**
 * Bottom tabs of the main screen: each tab is its icon over its name; the selected tab shows its
 * selected icon and a dark label, the others their normal icon and a grey label.
 */
public class MainTabAdapter implements TabAdapterContract<MainTab> {

    private static final int COLOR_SELECTED = Color.parseColor("#222222");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    /**
     * A private copy of the tabs: later changes to the caller's list do not reach it, and a null
     * list leaves it empty.
     */
    private final List<MainTab> items = new ArrayList<>();

    public void setItems(List<MainTab> tabs) {
        items.clear();
        if (tabs != null) {
            items.addAll(tabs);
        }
    }

    public void setData(List<MainTab> tabs) {
        setItems(tabs);
    }

    public int getCount() {
        return items.size();
    }

    /**
     * An out-of-range position gives null, which onSelectChanged treats as nothing to draw.
     */
    public MainTab getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** A new view for the tab at position, drawn unselected. */
    public View getView(ViewGroup parent, int position) {
        Context context = parent.getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        // 24dp converted to pixels and truncated: at density 2.75 that is 66 px.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        tab.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView label = new TextView(context);
        label.setTextSize(11);
        label.setGravity(Gravity.CENTER);
        tab.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // New views always start unselected; the caller must call onSelectChanged with true for
        // the current tab.
        onSelectChanged(tab, position, false);
        return tab;
    }

    /** Redraws the tab view for its selected state. */
    public void onSelectChanged(View view, int position, boolean selected) {
        MainTab item = getItem(position);
        // The casts below rely on getView's child order, with the icon at index 0 and the label at
        // index 1.
        if (!(view instanceof LinearLayout) || item == null || ((LinearLayout) view).getChildCount() < 2) {
            return;
        }
        LinearLayout tab = (LinearLayout) view;
        ImageView icon = (ImageView) tab.getChildAt(0);
        TextView label = (TextView) tab.getChildAt(1);
        int res = selected ? item.getSelectImageRes() : item.getNormalImageRes();
        // A resource id of 0 keeps the icon already shown, so a tab with no selected icon keeps
        // its normal icon when selected.
        if (res > 0) {
            icon.setImageResource(res);
        }
        label.setText(item.getName());
        label.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }
}
