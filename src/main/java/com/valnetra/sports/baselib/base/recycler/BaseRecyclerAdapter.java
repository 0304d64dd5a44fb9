/*
 * Keeps a RecyclerView's items in an internal list and gives each one to a BaseViewHolder made by
 * the subclass's createHolder. onBindViewHolder passes the item at the bound position to the
 * holder's bind, which stores it for clicks and then calls bindData. setData, addData and clear
 * all call notifyDataSetChanged after changing the list, so every visible row is bound again.
 */
package com.valnetra.sports.baselib.base.recycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items whose holders ({@link BaseViewHolder}) bind an item
 * and handle its click. Subclasses only make the holder.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    private final Context context;
    private final List<T> data = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract BaseViewHolder<T> createHolder(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the live list, not a copy; changing it directly skips the redraw, so call
     * notifyDataSetChanged afterwards.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * A position out of range, such as -1 or the size, gives null instead of throwing.
     */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Replaces the items and redraws. */
    public void setData(List<T> items) {
        data.clear();
        // A null argument leaves the adapter empty, because the list was already cleared.
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Appends the items and redraws. */
    public void addData(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
