package l8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnetra.sports.baselib.utils.DateUtils;

import java.util.List;

import b7.BaseListAdapter;

/**
 * Table adapter over a list of items: each row is inflated from {@link #getLayoutId()} and filled
 * by {@link #bindItem}; when {@link #getHeadLayoutId()} is not 0 the table has a header row
 * filled by {@link #bindHeader}.
 */
public abstract class ListAdapterBase<T> extends BaseListAdapter {

    protected List<T> items;

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasHeadView() {
        return getHeadLayoutId() != 0;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        if (getHeadLayoutId() == 0) {
            return null;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getHeadLayoutId(), parent, false);
        }
        bindHeader(convertView, parent);
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        }
        bindItem(position, convertView, parent, getItem(position));
        return convertView;
    }

    /** Match time (a timestamp in seconds or milliseconds) as "yy/MM/dd"; other text as given. */
    protected String formatDate(String time) {
        String formatted = DateUtils.format(time, "yy/MM/dd");
        return formatted.isEmpty() ? (time == null ? "" : time) : formatted;
    }

    /** Layout of one row. */
    protected abstract int getLayoutId();

    /** Layout of the header row, or 0 for none. */
    protected int getHeadLayoutId() {
        return 0;
    }

    protected void bindHeader(View convertView, ViewGroup parent) {
    }

    protected abstract void bindItem(int position, View convertView, ViewGroup parent, T bean);
}
