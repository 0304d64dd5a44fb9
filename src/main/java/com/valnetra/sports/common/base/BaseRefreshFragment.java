package com.valnetra.sports.common.base;

import androidx.annotation.NonNull;

import cn.f_2;
import cn.g_2;
import cn.j_2;

import com.valnetra.sports.baselib.base.recycler.header.CommonRefreshHeader;
import com.valnetra.sports.common.smartrefresh.CustomClassicsFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import gn.b_2;
import gn.d_2;

public abstract class BaseRefreshFragment extends BaseFragment {

    public void setLoadMoreEnabled(boolean enabled) {
        if (getRefreshLayout() != null) getRefreshLayout().F(enabled);
    }

    public void setRefreshEnabled(boolean enabled) {
        if (getRefreshLayout() != null) getRefreshLayout().a(enabled);
    }

    public void setAutoLoadMoreEnabled(boolean autoEnabled) {
        if (getRefreshLayout() != null) getRefreshLayout().J(autoEnabled);
    }

    protected void initRefreshLayout() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().R(createHeader());
            getRefreshLayout().P(createFooter());
            setLoadMoreEnabled(false);//关闭，子类可以开启
            setRefreshEnabled(true);//默认开启
            getRefreshLayout().N(new d_2() {
                @Override
                public void A(@NonNull j_2 refreshLayout) {
                    BaseRefreshFragment.this.onRefresh();
                }
            });
            getRefreshLayout().M(new b_2() {
                @Override
                public void I(@NonNull j_2 refreshLayout) {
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
            f_2 refreshFooter = getRefreshLayout().getRefreshFooter();
            if (refreshFooter != null && refreshFooter instanceof CustomClassicsFooter) {
                ((CustomClassicsFooter) refreshFooter).setTextNothing(text);
            }
        }
    }

    public void finishRefreshing() {
        if (getRefreshLayout() != null) getRefreshLayout().l();
    }

    public void finishLoadingMore() {
        if (getRefreshLayout() != null) getRefreshLayout().p();
    }

    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    protected f_2 createFooter() {
        return new CustomClassicsFooter(getActivity());
    }

    protected g_2 createHeader() {
        return new CommonRefreshHeader(getActivity());
    }
}
