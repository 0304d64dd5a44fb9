/*
 * Activity base that wires an optional SmartRefreshLayout. getRefreshLayout returns null, so every
 * helper here does nothing until a subclass returns a layout. initRefresh, which this class never
 * calls itself, installs the header and footer, enables pull-to-refresh only when both
 * isRefreshEnabled and enableRefresh are true, and forwards the layout's refresh and load-more
 * events to onRefresh and onLoadMore.
 */
package com.valnetra.sports.common.base;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.valnetra.sports.baselib.base.recycler.header.CommonRefreshHeader;
import com.valnetra.sports.common.smartrefresh.CustomClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class BaseRefreshActivity extends SystemBarActivity{

    public void setLoadMoreEnabled(boolean enabled) {
        if (getRefreshLayout() != null) getRefreshLayout().setEnableLoadMore(enabled);
    }

    /** Ends the refresh (pull-down) state of the refresh layout. */
    public void finishRefresh() {
        if (getRefreshLayout() != null) getRefreshLayout().finishRefresh();
    }

    public void setAutoLoadMoreEnabled(boolean autoEnabled) {
        if (getRefreshLayout() != null) getRefreshLayout().setEnableAutoLoadMore(autoEnabled);
    }

    protected void initRefresh() {
        if (getRefreshLayout() != null) {
            RefreshHeader header = createHeader();
            // A null header or footer from the factory methods keeps the layout's existing one.
            if (header != null) getRefreshLayout().setRefreshHeader(header);
            RefreshFooter footer = createFooter();
            if (footer != null) getRefreshLayout().setRefreshFooter(footer);
            // Both switches must be true: for example, isRefreshEnabled true with enableRefresh
            // false leaves pull-to-refresh off.
            getRefreshLayout().setEnableRefresh(isRefreshEnabled() && enableRefresh());
            getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    BaseRefreshActivity.this.onRefresh();
                }
            });
            getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    BaseRefreshActivity.this.onLoadMore();
                }
            });
        }
    }

    /** Whether pull-to-refresh is on; a screen turns it off by returning false. */
    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean enableRefresh() {
        return true;
    }

    protected void onRefresh() {

    }

    protected void onLoadMore() {

    }

    public void setNoMoreText(String text) {
        if (getRefreshLayout() != null && text != null) {
            RefreshFooter refreshFooter = getRefreshLayout().getRefreshFooter();
            // Only CustomClassicsFooter takes the no-more text; other footers are left unchanged,
            // and a null text does nothing.
            if (refreshFooter != null && refreshFooter instanceof CustomClassicsFooter) {
                ((CustomClassicsFooter) refreshFooter).setTextNothing(text);
            }
        }
    }

    public void finishRefreshing() {
        // Ends refresh and load more together, unlike finishRefresh, which ends only the
        // pull-down.
        if (getRefreshLayout() != null) getRefreshLayout().finishRefresh().finishLoadMore();
    }

    public void finishLoadingMore() {
        if (getRefreshLayout() != null) getRefreshLayout().finishLoadMore();
    }

    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }


    protected RefreshFooter createFooter() {
        // The footer and header are built with this activity as their context.
        return new CustomClassicsFooter(this);
    }

    protected RefreshHeader createHeader() {
        return new CommonRefreshHeader(this);
    }

    public void setNoMoreDataEnabled(boolean enabled) {
        // true switches the layout into its no-more-data state, in which further load-more is not
        // triggered.
        if (getRefreshLayout() != null) getRefreshLayout().setNoMoreData(enabled);
    }

}
