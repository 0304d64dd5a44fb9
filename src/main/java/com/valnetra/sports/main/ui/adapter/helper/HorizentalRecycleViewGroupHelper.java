/*
 * Sets up a horizontal RecyclerView with a shared BaseQuickAdapter and leaves the per-row work to
 * subclasses, through layout ids, header and footer binders, and convertItem. The first helper for
 * a RecyclerView installs the layout manager, the adapter and any header or footer. A later helper
 * for the same RecyclerView takes over that adapter, becomes its owner and replaces its data,
 * keeping the existing layout manager, header and footer. The layout getters and binders are
 * called from this constructor before subclass fields are initialised, so they must not depend on
 * those fields.
 */
package com.valnetra.sports.main.ui.adapter.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.adapter.ItemClickListener;

/**
 * 类描述：横向滚动cardview锚点辅助类
 */
public abstract class HorizentalRecycleViewGroupHelper<T> {

    /**
     * Fields shared with subclasses. context comes from the RecyclerView, and adapter is either
     * created here or taken from the RecyclerView.
     */
    protected RecyclerView recyclerView;
    protected Context context;
    protected ItemClickListener<T> clickListener;
    protected AnchorGroupAdapter adapter;

    public HorizentalRecycleViewGroupHelper(RecyclerView recyclerView, List<T> list, ItemClickListener<T> clickListener) {

        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        this.clickListener = clickListener;

        if (recyclerView.getAdapter() != null) {
            // The cast requires the existing adapter to come from an earlier helper. That adapter
            // is pointed at this helper so that items are bound through this helper's convertItem.
            adapter = (AnchorGroupAdapter) recyclerView.getAdapter();
            adapter.owner = this;
            adapter.setNewData(list);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);

            adapter = new AnchorGroupAdapter(getItemLayoutId(), list);
            // A layout id of 0 means no header. bindHeader runs on the inflated view before it is
            // added.
            if (getHeaderLayoutId() != 0) {
                View headerView = LayoutInflater.from(context).inflate(getHeaderLayoutId(), recyclerView, false);
                bindHeader(headerView);
                if (headerView != null) {
                    adapter.addHeaderView(headerView);
                }
            }

            // The same rule applies to the footer, which is added with horizontal orientation so
            // it sits after the last item in the row.
            if (getFooterLayoutId() != 0) {
                adapter.removeAllFooterView();
                View footerView = LayoutInflater.from(context).inflate(getFooterLayoutId(),
                        recyclerView, false);
                bindFooter(footerView);
                if (footerView != null) {
                    adapter.addFooterView(footerView, -1, LinearLayout.HORIZONTAL);
                }
            }

            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Inner class; each binding is forwarded to the convertItem of the helper that currently uses it.
     */
    public class AnchorGroupAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        /**
         * Starts as the helper that created the adapter and is reassigned when another helper
         * reuses it.
         */
        private HorizentalRecycleViewGroupHelper<T> owner = HorizentalRecycleViewGroupHelper.this;

        public AnchorGroupAdapter(int layoutResId, @Nullable List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item, int position) {
            owner.convertItem(helper, item, position);
        }
    }

    /**
     * Return 0 from the header or footer getter to skip that view.
     */
    public abstract int getHeaderLayoutId();

    public abstract int getFooterLayoutId();

    public abstract int getItemLayoutId();

    public abstract void bindHeader(View headerView);

    public abstract void bindFooter(View footerView);

    /**
     * Called for every data row; the header and footer are not bound through it.
     */
    public abstract void convertItem(BaseViewHolder helper, T t, int position);

}
