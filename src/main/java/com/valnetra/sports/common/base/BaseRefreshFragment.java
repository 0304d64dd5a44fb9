/*
 * Fragment base that wires an optional SmartRefreshLayout: getRefreshLayout returns null, so each
 * helper is a no-op until a subclass supplies a layout. initRefreshLayout installs the header and
 * footer, starts with load more off and refresh on, and routes the layout's events to the
 * onRefresh and onLoadMore hooks.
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

public abstract class BaseRefreshFragment extends BaseFragment {

    public void setLoadMoreEnabled(boolean enabled) {
        if (getRefreshLayout() != null) getRefreshLayout().setEnableLoadMore(enabled);
    }

    public void setRefreshEnabled(boolean enabled) {
        if (getRefreshLayout() != null) getRefreshLayout().setEnableRefresh(enabled);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        // Alias of setRefreshEnabled.
        setRefreshEnabled(enabled);
    }

    public void setAutoLoadMoreEnabled(boolean autoEnabled) {
        if (getRefreshLayout() != null) getRefreshLayout().setEnableAutoLoadMore(autoEnabled);
    }

    protected void initRefreshLayout() {
        if (getRefreshLayout() != null) {
            // The header and footer always come from createHeader and createFooter, replacing any
            // that the layout already had.
            getRefreshLayout().setRefreshHeader(createHeader());
            getRefreshLayout().setRefreshFooter(createFooter());
            setLoadMoreEnabled(false);//关闭，子类可以开启
            setRefreshEnabled(true);//默认开启
            getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    BaseRefreshFragment.this.onRefresh();
                }
            });
            getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    BaseRefreshFragment.this.onLoadMore();
                }
            });
        }
    }

    protected void onRefresh() {

    }

    protected void onLoadMore() {

    }

    public void setNoMoreText(String text) {
        if (getRefreshLayout() != null && text != null) {
            RefreshFooter refreshFooter = getRefreshLayout().getRefreshFooter();
            // Only a CustomClassicsFooter takes the text; other footers and a null text are
            // ignored.
            if (refreshFooter != null && refreshFooter instanceof CustomClassicsFooter) {
                ((CustomClassicsFooter) refreshFooter).setTextNothing(text);
            }
        }
    }

    public void finishRefreshing() {
        // Ends only the pull-down refresh; finishLoadingMore ends load more.
        if (getRefreshLayout() != null) getRefreshLayout().finishRefresh();
    }

    public void finishLoadingMore() {
        if (getRefreshLayout() != null) getRefreshLayout().finishLoadMore();
    }

    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    protected RefreshFooter createFooter() {
        // getActivity() is used as context, so initRefreshLayout must run while the fragment is
        // attached, as it does when called from findViews.
        return new CustomClassicsFooter(getActivity());
    }

    protected RefreshHeader createHeader() {
        return new CommonRefreshHeader(getActivity());
    }
}
