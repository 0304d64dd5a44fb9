/*
 * Lists the materials tied to one user, params.getUserId(), through ConsumeMaterialVM. It is
 * registered as a route at "/INFORMATION/MaterialConsumeFragment". prepareData creates the VM and
 * keys it by that user. findViews builds the list, the refresh layout and a footer button inside
 * the placeholder. initListeners adds retry, follow-change and footer handlers on top of the base
 * wiring. loadData shows loading and refreshes. Purchase and publish events, and follow changes
 * for the same user, all cause a reload.
 */
package com.valnetra.sports.dsty2.view.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.data.bean.FollowState;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.MaterialParams;
import com.valnetra.sports.dsty2.model.entity.MaterialData;
import com.valnetra.sports.dsty2.model.vm.ConsumeMaterialVM;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.Analytics;

/**
 * 我付费看列表
 */
@Route(path = "/INFORMATION/MaterialConsumeFragment")
public class MaterialConsumeFragment extends BaseMaterialListFragment {

    /**
     * Stores the params under "params", the key the base prepareData reads.
     */
    public static MaterialConsumeFragment newInstance(MaterialParams params) {
        MaterialConsumeFragment fragment = new MaterialConsumeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Set in prepareData. loadData, onDataChangedEvent and the base listeners all depend on it.
     */
    private ConsumeMaterialVM viewModel;

    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    //查看更多 footerButton
    private Button footerButton;

    @Override
    protected void initListeners() {
        // The base wiring runs first, and it needs the adapter created in findViews and the VM
        // from prepareData.
        super.initListeners();
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        FollowState.registerFollowChangeEvent(this, this::onFollowStateChanged);
        footerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer button only records an analytics event.
                Analytics.track(Analytics.TrackEvent.MATERIAL_MORE);
            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        viewModel.refresh();
    }

    @Override
    public void prepareData() {
        super.prepareData();
        // super.prepareData must run first so params is not null when the user id is read.
        viewModel = getViewModel(ConsumeMaterialVM.class);
        viewModel.setMaterialKey(params.getUserId());
    }

    /**
     * 视图初始化
     */
    @Override
    protected void findViews() {
        refreshLayout = findViewById(IdRes.swipe_layout);
        placeholderView = findViewById2(IdRes.placeholder_view);
        LinearLayout spContent = placeholderView.findViewById(IdRes.sp_content);
        // The footer is inflated and attached inside the placeholder's sp_content, which is why
        // the button is looked up in spContent.
        LayoutInflater.from(getActivity()).inflate(LayoutRes.item_more_material_footer, spContent, true);
        recyclerView = findViewById2(IdRes.recycler_view);
        footerButton = spContent.findViewById(IdRes.btn_material_more);
        footerButton.setText(getString(StringRes.material_more_btn1));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);

        initRefreshLayout();

        // Auto load-more is on, but load-more starts disabled. onRefreshResult turns it on once a
        // refresh returns items.
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);
        setNoMoreText(getString(StringRes.material_bottom));
    }

    /**
     * Callback method to be invoked when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    private void onRetryClick(View v) {
        // Retrying repeats the full loading-and-refresh path.
        loadData();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected String getEmptyText() {
        return getString(StringRes.home_me_material_empty_text);
    }

    @Override
    public LoadMoreVM<MaterialData> getViewModel() {
        return viewModel;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_material_consume_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onDataChangedEvent(String proId, int type) {
        // Every purchase or publish event refreshes, whatever proId or type it carries.
        viewModel.refresh();
    }

    /**
     * 关注状态变化时刷新
     */
    private void onFollowStateChanged(FollowState state) {
        if (state != null) {
            // Reloads only when the user whose follow state changed is the user being listed.
            if (params.getUserId().equals(state.getUserId())) {
                loadData();
            }
        }

    }


}
