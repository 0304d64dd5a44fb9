// Stand-in for BaseRecyclerViewAdapterHelper v3 under the package name the code uses (com.chad.library.adapternew.base); the served 3.0.14 is only usable relocated.
package com.chad.library.adapternew.base.listener;

import android.view.View;

import com.chad.library.adapternew.base.BaseQuickAdapter;

/** Row click: adapter, row view, index in the adapter's data. */
public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
