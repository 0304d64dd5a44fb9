// Stand-in for pingerx BannerView (com.pingerx.banner), not served by any registry.
package com.pingerx.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import bannerholder.ItemBinder;
import kotlin.jvm.functions.Function0;

/**
 * Horizontal pager of banner pages; each page is laid out and bound by an {@link ItemBinder}
 * made by the creator given with the pages.
 */
public class BannerView<T> extends FrameLayout {

    private final ViewPager2 pager;
    private final List<T> pages = new ArrayList<>();
    private Function0<? extends ItemBinder<T>> creator;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PageAdapter());
    }

    /** setPages: shows these pages, each bound by a binder from creator. */
    @SuppressWarnings("NotifyDataSetChanged")
    public void v(List<T> data, Function0<? extends ItemBinder<T>> creator) {
        this.creator = creator;
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
    }

    private final class PageAdapter extends RecyclerView.Adapter<PageHolder> {

        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemBinder<T> binder = creator.invoke();
            View view = LayoutInflater.from(parent.getContext()).inflate(binder.layoutId(), parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new PageHolder(view, binder);
        }

        @Override
        public void onBindViewHolder(PageHolder holder, int position) {
            T page = pages.get(position);
            holder.binder.bindView(holder.itemView, page);
            holder.binder.onItemBound(holder.itemView, position, page);
        }

        @Override
        public int getItemCount() {
            return creator == null ? 0 : pages.size();
        }
    }

    private final class PageHolder extends RecyclerView.ViewHolder {
        final ItemBinder<T> binder;

        PageHolder(View itemView, ItemBinder<T> binder) {
            super(itemView);
            this.binder = binder;
        }
    }
}
