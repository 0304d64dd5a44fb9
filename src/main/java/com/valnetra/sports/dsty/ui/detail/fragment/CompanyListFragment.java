/*
 * Shows a list of company entries whose rows can be ticked, keeping the ticks in step with a
 * partner CusDataSource supplied by the host activity. loadData asks CompanyVM to fetch the list,
 * and the observer on its companies data shows an empty, error or filled state. When filled, rows
 * are pre-marked from the partner's data. Tapping a row's d9 child toggles its tick and reports
 * the change to the partner. The partner calls back through clearData and addData, which do
 * nothing until the first load has started.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.api.entity.CusDataBean;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.dsty.ui.detail.activity.MiniActivity3;
import com.valnetra.sports.dsty.ui.detail.adapter.CompanyAdapter;
import com.valnetra.sports.dsty.ui.detail.vm.CompanyVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import span.SpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构列表 fragment
 */
public class CompanyListFragment extends BaseRefreshFragment implements CusDataSource {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private HomePlaceholderView placeholderView;
    private CompanyVM viewModel;
    private CompanyAdapter adapter;
    /**
     * Handed to the adapter in findViews as its starting, empty backing list; later loads replace
     * it through setNewData.
     */
    private List<CusDataBean> companies = new ArrayList<>();
    private TextView hintView;
    /**
     * Set only by loadData, so clearData and addData calls that arrive before the first load are
     * ignored.
     */
    private boolean loaded;

    /**
     * Resolved on every call, so a host switch is picked up. Outside MiniActivity3, each call
     * builds a fresh EmptyCusDataSource, and nothing reported to it is kept here.
     */
    private CusDataSource getSelectionListener() {
        if (((getActivity() != null)) && (getActivity() instanceof MiniActivity3)) {
            return ((MiniActivity3) getActivity()).getMyCompanyFragment();
        }
        return new EmptyCusDataSource();
    }

    public static CompanyListFragment newInstance() {
        return new CompanyListFragment();
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void initListeners() {
        placeholderView.setPageErrorRetryListener(this::onPageErrorRetry);
        // Bound to this fragment's lifecycle, so results are delivered only while it is active.
        viewModel.companies.observe(this, new Observer<Resource<List<CusDataBean>>>() {
            @Override
            public void onChanged(Resource<List<CusDataBean>> listResource) {
                dismissLoadingDialog();
                // Content is shown first; showEmpty or showError may then replace it in the same
                // callback.
                showPlaceholderContent();
                if (listResource.isSuccess()) {
                    List<CusDataBean> list = listResource.getData();
                    if (list == null || list.isEmpty()) {
                        showEmpty(ResourceUtils.getString(StringIds.noCompanyData));
                    } else {
                        // Marking runs before setNewData so the rows draw with ticks taken from
                        // the partner's current data.
                        viewModel.markSelected(getSelectionListener().getData(), list);
                        adapter.setNewData(list);
                    }
                } else {
                    showError(listResource.getMessage());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the d9 child view toggles selection; clicks on other children are ignored.
                if (view == null || view.getId() != IdRes.d9) {
                    return;
                }
                CusDataBean bean = (CusDataBean) adapter.getItem(position);
                if (bean != null) {
                    if (bean.isSelected()) {
                        // A banned entry stays ticked and cannot be cleared from this list.
                        if (!bean.isBan()) {
                            bean.setSelected(!bean.isSelected());
                            adapter.notifyItemChanged(position);
                            getSelectionListener().addData(bean);
                        }
                    } else {
                        // 已选数量达到上限时不再允许勾选
                        if (viewModel.countSelected(adapter.getData()) >= 30) {
                            // The count covers only this adapter's rows: with 30 already ticked, a
                            // 31st tap is refused here and the partner is not called.
                            showToast(ResourceUtils.getString(StringIds.companySelectLimit));
                        } else {
                            bean.setSelected(!bean.isSelected());
                            adapter.notifyItemChanged(position);
                            getSelectionListener().selectData(bean);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        viewModel.loadCompanies();
        // Set after the request starts, which opens the partner callbacks below.
        loaded = true;
    }

    /**
     * Retry repeats the load but leaves loaded as it is.
     */
    private void onPageErrorRetry(View view) {
        showLoading();
        viewModel.loadCompanies();
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        viewModel = getViewModel(CompanyVM.class);
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById2(IdRes.refreshLayout);
        hintView = findViewById2(IdRes.hintText);
        // The whole list arrives in one request, so paging by load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableNestedScroll(false);
        recyclerView = findViewById2(IdRes.recyclerView);
        placeholderView = findViewById2(IdRes.placeholderView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CompanyAdapter(companies);
        recyclerView.setAdapter(adapter);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The hint is assembled in order, and its two highlighted fragments share the same ARGB
        // colour constant.
        hintView.setText(builder.append(ResourceUtils.getString(StringIds.companyHintStart)).append(SpanUtils.colored(ResourceUtils.getString(StringIds.companyHintFirst), 0xFFE3AC72)).append(ApiConstants.HINT_MIDDLE_TEXT).append(SpanUtils.colored(ResourceUtils.getString(StringIds.companyHintSecond), 0xFFE3AC72)).append("为" + ApiConstants.HINT_OWNER_NAME + "所机构"));
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragmentCompanyList;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * A clear from the partner refetches the list, and the observer then re-marks rows from the
     * partner's data.
     */
    @Override
    public void clearData() {
        if (!loaded) return;
        showLoading();
        viewModel.loadCompanies();
    }

    @Override
    public void addData(CusDataBean secondData) {
        if (!loaded) return;
        if (secondData != null) {
            // Rows are matched by book id, and a result of -1 means the entry is not in this list.
            int position = viewModel.indexOfBook(secondData.getBookId(), adapter.getData());
            if (position > -1) {
                CusDataBean dataBean = adapter.getItem(position);
                if (dataBean != null) {
                    // This only clears the tick and redraws that one row; the partner is not
                    // notified back.
                    dataBean.setSelected(false);
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    public void selectData(CusDataBean secondData) {

    }

    /**
     * Returns null, so this side supplies no list to callers.
     */
    @Override
    public List<CusDataBean> getData() {
        return null;
    }

    @Override
    public boolean hasData() {
        return false;
    }
}
