/*
 * Adds SmartRefreshLayout handling and paged list loading to the e-sports activity base.
 * initRefreshLayout installs an optional header and footer and routes pull-to-refresh and load
 * more to the overridable onRefresh and onLoadMore. handleLoadSuccess and handleError end the
 * refresh and loading states, then update a BaseQuickAdapter from the result. Subclasses supply
 * the layout through getRefreshLayout, and each refresh-layout helper does nothing when it returns
 * null.
 */
package com.valnetra.sports.dsty3.base;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.valnetra.sports.baselib.data.PageResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class BaseRefreshESportsActivity extends BaseESportsActivity {
    /**
     * Starts at 1. handleLoadSuccess raises it for each page after the first, and resetPageNum
     * sets it back to 1. Subclasses may override getPageNum, in which case the error check reads
     * their value.
     */
    private int pageNum = 1;

    protected void setLoadMoreEnabled(boolean enabled) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableLoadMore(enabled);
        }
    }

    protected void setRefreshEnabled(boolean enabled) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setEnableRefresh(enabled);
        }
    }

    protected RefreshFooter createRefreshFooter() {
        return null;
    }

    protected RefreshHeader createRefreshHeader() {
        return null;
    }

    protected void initRefreshLayout() {
        SmartRefreshLayout layout = getRefreshLayout();
        // Without a layout, neither callbacks nor header and footer are set.
        if (layout == null) {
            return;
        }
        RefreshHeader header = createRefreshHeader();
        // A null header or footer leaves the layout's own in place.
        if (header != null) {
            layout.setRefreshHeader(header);
        }
        RefreshFooter footer = this.createRefreshFooter();
        if (footer != null) {
            layout.setRefreshFooter(footer);
        }
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                BaseRefreshESportsActivity.this.onRefresh();
            }
        });
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                BaseRefreshESportsActivity.this.onLoadMore();
            }
        });
    }

    /**
     * 处理加载错误的情况
     *
     * @param errorMessage 错误信息
     * @param adapter      适配器
     */

    protected <T> void handleError(String errorMessage, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        finishRefresh();
        finishLoadMore();
        hideLoadingView();
        dismissLoadingDialog();
        // An error on the first page clears the list and shows the placeholder error. On a later
        // page the rows already shown stay, and only the spinners stop.
        if (getPageNum() == 1) {
            //第一页时显示错误信息
            showPlaceholderError(errorMessage);
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 处理加载成功的情况
     *
     * @param pageResponse 分页数据
     * @param adapter      适配器
     */
    protected <T> void handleLoadSuccess(PageResponse<T> pageResponse, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        finishRefresh();
        finishLoadMore();
        hideLoadingView();
        dismissLoadingDialog();
        if (pageResponse != null && adapter != null) {
            // Whether to clear is decided by the response's own page number, not by the counter.
            if (pageResponse.getPageNum() == 1) {
                adapter.getData().clear();
                // the list drops the rows it shows before the new page is added
                adapter.notifyDataSetChanged();
            } else {
                // A page 2 response moves the counter from 1 to 2, so getNextPageNum then returns
                // 3.
                pageNum++;
            }
            if (pageResponse.getList() != null)
                adapter.addData(pageResponse.getList());
            // Checked after appending, so the empty placeholder shows whenever the list ends up
            // with no rows, such as a first page with none.
            if (adapter.getData().isEmpty()) {
                showDefaultPlaceholderEmpty();
            }
            // For page 2 of 3, load more stays on; for page 3 of 3, it is turned off.
            setLoadMoreEnabled(pageResponse.getPageNum() < pageResponse.getTotalPage());
        } else {
            // A null response or adapter shows the empty placeholder; refresh and loading have
            // already ended above.
            showDefaultPlaceholderEmpty();
        }
    }

    protected void finishLoadMore() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishLoadMore();

        }
    }

    protected void finishRefresh() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishRefresh();

        }
    }

    protected int getPageNum() {
        return pageNum;
    }

    protected int getNextPageNum() {
        // Reads the counter without changing it.
        return pageNum + 1;
    }

    protected int resetPageNum() {
        // Returns the reset value, so a caller can pass it straight into a request.
        pageNum = 1;
        return pageNum;
    }

    protected abstract SmartRefreshLayout getRefreshLayout();

    protected void onLoadMore() {

    }

    protected void onRefresh() {

    }
}
