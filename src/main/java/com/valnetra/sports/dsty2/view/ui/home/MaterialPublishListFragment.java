/*
 * Lists the materials published by one user, filtered by the zone and match-type tabs of an
 * enclosing MaterialPublishFragment. Every load goes through syncParentTabState, which copies the
 * parent's two selected indices into MaterialPublishListVM and refreshes. A tab switch in that
 * parent, a follow change for this user, a retry and a data change all take that path. Each
 * refresh result is announced on an event keyed by the parent hash code held in params, and an
 * app-bar offset event resizes a header background view.
 */
package com.valnetra.sports.dsty2.view.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.data.bean.FollowState;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.MaterialParams;
import com.valnetra.sports.dsty2.model.entity.MaterialData;
import com.valnetra.sports.dsty2.model.vm.MaterialPublishListVM;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialAdapter;
import com.valnetra.sports.dsty2.view.ui.fragemnt.MaterialPublishFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

/**
 * 发布分类
 */
public class MaterialPublishListFragment extends BaseMaterialListFragment {

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private MaterialPublishListVM publishListVM;

    @Override
    protected void initListeners() {
        super.initListeners();
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        //关注状态被改变
        FollowState.registerFollowChangeEvent(this, this::onFollowChanged);

        //监听父布局切换
        LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + getParentFragment().hashCode(), Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer index) {
                        showLoading();
                        syncParentTabState();
                    }
                });

        View actionbarTopBg = findViewById2(IdRes.actionbar_top_bg);
        LiveEventBus
                .get("KEY_PERSION_ACTIVITY_APP_BAR_STATE", Integer.class)
                .observe(this, (offset) -> {
                    // Sets the header height from the app-bar offset. For example, an offset of
                    // -200 gives abs(-200 + 608) = 408.
                    MaterialPublishListFragment.setHeaderHeight(actionbarTopBg, offset);
                });
    }

    private static void setHeaderHeight(View actionbarTopBg, Integer offset) {
        ViewGroup.LayoutParams layoutParams = actionbarTopBg.getLayoutParams();
        layoutParams.height = Math.abs(offset + 608);
        actionbarTopBg.setLayoutParams(layoutParams);
    }

    @Override
    protected void onRefreshResult(Resource<List<MaterialData>> Resource) {
        // Posted before the base handling, once for every refresh result whether it succeeded or
        // not, on a key scoped by params.getParentHashCode().
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + params.getParentHashCode(), Integer.class).post(1);
        super.onRefreshResult(Resource);
    }

    private void onFollowChanged(FollowState event) {
        // Reloads only when the follow change concerns the user whose list this is.
        if (event != null && params.getUserId().equals(event.getUserId())) {
            loadData();
        }
    }


    @Override
    protected void loadData() {
        showLoading();
        syncParentTabState();
    }

    @Override
    public void prepareData() {
        super.prepareData();
        publishListVM = obtainViewModel(MaterialPublishListVM.class);
        //设置传入参数
        publishListVM.setUserId(params.getUserId());
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById(IdRes.refresh_layout);
        placeholderView = (PlaceholderView) findViewById2(IdRes.placeholder_view);
        recyclerView = (RecyclerView) findViewById2(IdRes.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MaterialAdapter();
        adapter.setShowActions(false);
        recyclerView.setAdapter(adapter);

        initRefreshLayout();
        // Manual load-more is enabled and automatic load-more is disabled here, the opposite of
        // the match and subscribe lists.
        setAutoLoadMoreEnabled(false);
        setLoadMoreEnabled(true);
        setNoMoreText(getString(StringRes.material_no_more));
    }

    private void onRetryClick(View v) {
        loadData();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected String getEmptyText() {
        return getString(StringRes.material_publish_empty);
    }

    @Override
    public LoadMoreVM<MaterialData> getViewModel() {
        return publishListVM;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_material_publish_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    public static MaterialPublishListFragment newInstance(MaterialParams params) {
        MaterialPublishListFragment fragment = new MaterialPublishListFragment();
        Bundle bundle = new Bundle();
        // The params are stored in the arguments under the "params" key as a Serializable.
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onDataChangedEvent(String action, int position) {
        syncParentTabState();
    }

    private void syncParentTabState() {
        // When the parent is not a MaterialPublishFragment, or either index is negative, no
        // request is made and the VM keeps its previous filters.
        if (getParentFragment() != null && getParentFragment() instanceof MaterialPublishFragment) {
            int zoneSelectedIndex = ((MaterialPublishFragment) getParentFragment()).getZoneFilterIndex();
            int matchTypeSelectedIndex = ((MaterialPublishFragment) getParentFragment()).getTypeSelectedIndex();
            if (zoneSelectedIndex >= 0 && matchTypeSelectedIndex >= 0) {
                publishListVM.setZoneIndex(zoneSelectedIndex);
                // Tab indices start at 0 while match types start at 1, so the first tab requests
                // type 1.
                publishListVM.setMatchType(matchTypeSelectedIndex + 1);
                publishListVM.refresh();
            }
        }
    }

}
