package uitools;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter of a tab strip: holds the tab items, makes a view per tab and redraws a tab view when
 * its selection changes.
 */
public interface TabAdapterContract<T> {

    /** Replaces the items. */
    void setItems(List<T> items);

    /** Same as {@link #setItems(List)}. */
    void setData(List<T> items);

    int getCount();

    T getItem(int position);

    /** A new view for the tab at the position. */
    View getView(ViewGroup parent, int position);

    /** Redraws the tab view for its selected state. */
    void onSelectChanged(View view, int position, boolean selected);
}
