// Stand-in for BaseRecyclerViewAdapterHelper v3 under the package name the code uses (com.chad.library.adapternew.base); the served 3.0.14 is only usable relocated.
package com.chad.library.adapternew.base.provider;

import android.content.Context;
import android.view.View;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

/**
 * Binds the rows of one view type in a {@link BaseNodeAdapter}.
 */
public abstract class BaseNodeProvider {

    private BaseNodeAdapter adapter;
    private Context context;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, BaseNode item);

    /** Row click; does nothing unless overridden. */
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
    }

    /** Click on a child registered with the adapter; does nothing unless overridden. */
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {
    }

    public BaseNodeAdapter getAdapter() {
        return adapter;
    }

    public Context getContext() {
        return context;
    }

    public void setAdapter(BaseNodeAdapter adapter) {
        this.adapter = adapter;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
