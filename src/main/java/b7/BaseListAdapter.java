package b7;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter of the data table lists: besides the rows it may give a header row
 * ({@link #hasHeadView()}, {@link #getHeadView}) and a view for an empty table
 * ({@link #getEmptyView}). By default there is neither.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    /** The view shown when the table has no rows, or null for none. */
    public View getEmptyView(View convertView, ViewGroup parent) {
        return null;
    }

    public boolean hasHeadView() {
        return false;
    }

    /** The header row, or null for none. */
    public View getHeadView(View convertView, ViewGroup parent) {
        return null;
    }
}
