/*
 * Turns a list of items into centred 12sp text chips for FlowTagLayout. It keeps its own list,
 * which setTags refills and announces with notifyDataSetChanged; that notification makes an
 * observing FlowTagLayout rebuild all chips.
 */
package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnetra.sports.dsty1.ui.home.bean.IndexLableDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags of a {@link FlowTagLayout}: one small text chip per item (a label's name, or the item's
 * text).
 */
public class TagAdapter<T> extends BaseAdapter {
    protected final Context context;
    /**
     * Final and filled in place; getTags hands out this same list, so edits made through it show
     * only after a later notify.
     */
    protected final List<T> tags = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    public void setTags(List<T> list) {
        tags.clear();
        // A null list leaves the adapter empty.
        if (list != null) {
            tags.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Same as {@link #setTags}. */
    public void setData(List<T> list) {
        setTags(list);
    }

    public List<T> getTags() {
        return tags;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public T getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // FlowTagLayout passes a null convertView, so there a new TextView is made each time.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padH = dp(8), padV = dp(3);
        view.setPadding(padH, padV, padH, padV);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setText(textOf(getItem(position)));
        return view;
    }

    /**
     * Labels show their name, any other item its String.valueOf, and null an empty string.
     */
    protected String textOf(T item) {
        if (item instanceof IndexLableDetailBean) {
            return ((IndexLableDetailBean) item).getLableName();
        }
        return item == null ? "" : String.valueOf(item);
    }

    private int dp(int value) {
        // Truncates, so at density 2.75 dp(3) gives 8 pixels.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
