/*
 * Shows the prize redemption history as a paged list with pull-to-refresh and load-more. The
 * request methods share page and isRefresh with the historyData observer. onRefresh and loadData
 * reset to page 1, while onLoadMore advances one page. The observer then either replaces or
 * appends the adapter's rows according to isRefresh. Load-more stops when the last page has been
 * loaded or when a response is empty or fails. Only a refresh turns it back on.
 */
package com.valnetra.sports.user.ui.member.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.user.adapter.PrizeHistoryAdapter;
import com.valnetra.sports.user.databinding.FragmentPrizeRedemtionHistoryBinding;
import com.valnetra.sports.user.ui.member.bean.MemberQiupiaoChangeQiuzuanHistoryiBean;
import com.valnetra.sports.user.ui.member.vm.MemberVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.RouterHelper;

import resource.Resource;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PrizeRedemtionHistoryFragment extends BaseRefreshFragment {

    private FragmentPrizeRedemtionHistoryBinding binding;
    private MemberVM memberVM;
    private PrizeHistoryAdapter adapter;
    /**
     * 1-based number of the page last requested.
     */
    int page = 1;
    /**
     * Tells the observer whether the incoming page replaces the list or is appended to it.
     */
    private boolean isRefresh = true;

    public static PrizeRedemtionHistoryFragment newInstance(String tabType) {
        Bundle args = new Bundle();
        PrizeRedemtionHistoryFragment fragment = new PrizeRedemtionHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createEmptyView() {
        binding = FragmentPrizeRedemtionHistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initRefreshLayout() {
        // The listeners are attached only when a refresh layout exists.
        if (getRefreshLayout() != null) {
            getRefreshLayout().setRefreshHeader(createHeader());
            getRefreshLayout().setRefreshFooter(createFooter());
            getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // The qualified call is needed because an unqualified onRefresh() would
                    // resolve against the anonymous listener's own onRefresh(RefreshLayout), and
                    // fail to compile. The same applies to onLoadMore below.
                    PrizeRedemtionHistoryFragment.this.onRefresh();
                }
            });
            getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    PrizeRedemtionHistoryFragment.this.onLoadMore();
                }
            });
        }
    }

    @Override
    protected void onLoadMore() {
        isRefresh = false;
        // The page number goes up before the request, so after page 1 this asks for page 2.
        page++;
        memberVM.loadHistory(page);
    }

    @Override
    protected void onRefresh() {
        isRefresh = true;
        page = 1;
        // Turns load-more back on, since the observer may have disabled it after an empty, failed
        // or final page.
        binding.refreshLayout.setEnableLoadMore(true);
        memberVM.loadHistory(page);
    }

    @Override
    protected void loadData() {
        showLoading();
        page = 1;
        memberVM.loadHistory(page);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void findViews() {
        // Runs the router's injection for this fragment before the views are set up.
        RouterHelper.Injector.inject(this);
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PrizeHistoryAdapter(new ArrayList<>());
        binding.list.setAdapter(adapter);
        // The refresh layout listeners are wired here, during view setup.
        initRefreshLayout();
        setLoadMoreEnabled(true);
        setAutoLoadMoreEnabled(true);

        // Each header label is prefixed with ApiConstants.PREFIX.
        binding.fourthLabel.setText(ApiConstants.PREFIX + "时间");
        binding.thirdLabel.setText(ApiConstants.PREFIX + "球钻数量/个");
        binding.secondLabel.setText(ApiConstants.PREFIX + "结果");

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholder;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void initListeners() {
        memberVM.historyData.observe(this, new Observer<Resource<MemberQiupiaoChangeQiuzuanHistoryiBean>>() {
            @Override
            public void onChanged(Resource<MemberQiupiaoChangeQiuzuanHistoryiBean> resource) {
                dismissLoadingDialog();
                showPlaceholderContent(); // 移除加载框
                // Both animations are finished, because the observer cannot tell whether a refresh
                // or a load-more started the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                try {
                    MemberQiupiaoChangeQiuzuanHistoryiBean bean = resource.getData();
                    if (resource.isSuccess() && bean != null) {
                        int totalPages = bean.getTotalPage();
                        // The check is for equality only. With totalPage 3, loading page 3 shows
                        // "no more data"; a page number past 3 would not trigger it.
                        if (totalPages == page) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        List<MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean> history = bean.getList();
                        if (history != null && history.size() > 0) {
                            if (isRefresh) {
                                // Clearing first and then setting the new data replaces the list
                                // with page 1's rows.
                                adapter.getData().clear();
                                adapter.setNewData(history);
                            } else {
                                // Later pages are appended below the rows already shown.
                                adapter.addData(history);
                            }
                        } else {
                            // An empty page empties the list only on refresh; on load-more, the
                            // rows already shown stay. Either way load-more is turned off.
                            if (isRefresh) {
                                adapter.setNewData(new ArrayList<>());
                            }
                            binding.refreshLayout.setEnableLoadMore(false);
                            clearError(); // 清除错误
                        }
                    } else {
                        // A failed response or a null body also stops load-more until the next
                        // refresh.
                        binding.refreshLayout.setEnableLoadMore(false);
                        clearError(); // 清除错误
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void prepareData() {
        memberVM = getViewModel(MemberVM.class);
    }
}
