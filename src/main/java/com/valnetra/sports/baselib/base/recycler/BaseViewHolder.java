package com.valnetra.sports.baselib.base.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a {@link BaseRecyclerAdapter} row inflated from a layout. {@link #bindData} shows the
 * item; a tap on the row calls {@link #onItemClick} with it.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private final Context context;
    private T data;

    public BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        this.context = context;
        initView(context);
        itemView.setOnClickListener(v -> onItemClick(data));
    }

    public Context getContext() {
        return context;
    }

    /** Called once after the row view is made. */
    protected void initView(Context context) {
    }

    final void bind(T item) {
        data = item;
        bindData(item);
    }

    public abstract void bindData(T data);

    protected void onItemClick(T data) {
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(int id) {
        return (V) itemView.findViewById(id);
    }

    protected void setText(int id, CharSequence text) {
        View v = findView(id);
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        }
    }

    /** Sets the view's selected state and returns it. */
    protected boolean setSelected(int id, boolean selected) {
        View v = findView(id);
        if (v != null) {
            v.setSelected(selected);
        }
        return selected;
    }

    protected void setImageResource(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }
}
