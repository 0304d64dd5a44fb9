/*
 * Shared base for paged material lists. Subclasses supply the LoadMoreVM through getViewModel, and
 * they create the adapter and refresh layout. This class turns refresh and load-more gestures into
 * VM calls and routes the VM's refreshResult and loadMoreResult into onRefreshResult and
 * onLoadMoreResult. Those methods replace or append the adapter's data and set the footer and
 * placeholder state. Purchase and publish events from LiveEventBus are sent to onDataChangedEvent,
 * which is empty here, for subclasses to react to. initListeners skips its wiring when the VM or
 * adapter is still null, so subclasses must create both before it runs.
 */
package com.valnetra.sports.dsty2.view.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import app.resources3.IdRes;
import app.resources3.StringRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.MaterialParams;
import com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity;
import com.valnetra.sports.dsty2.model.entity.EventMtlBuyBean;
import com.valnetra.sports.dsty2.model.entity.MaterialData;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishSuccessEvent;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import resource.Resource;

import app.imageloader.Navigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

/**
 * 基类
 */
public abstract class BaseMaterialListFragment extends BaseRefreshFragment {

    /**
     * After prepareData this is not null; a default MaterialParams is used when the arguments lack
     * one.
     */
    protected MaterialParams params;

    protected MaterialAdapter adapter;

    /**
     * Stays "" unless the params carry a non-empty anchor user id.
     */
    protected String anchorUserId = "";

    /**
     * 加载更多
     */
    @Override
    protected void onLoadMore() {
        // The null check covers subclasses whose VM has not been created yet.
        if (getViewModel() != null) {
            getViewModel().loadMore();
        }
    }

    /**
     * 刷新
     */
    @Override
    protected void onRefresh() {
        if (getViewModel() != null) {
            getViewModel().refresh();
        }
    }

    /**
     * 监听事件
     */
    @Override
    protected void initListeners() {
        if (getViewModel() != null) {
            // Both observers are bound to this fragment's lifecycle, so results stop arriving once
            // it is destroyed.
            getViewModel().refreshResult.observe(this, new Observer<Resource<List<MaterialData>>>() {
                @Override
                public void onChanged(Resource<List<MaterialData>> listResource) {
                    onRefreshResult(listResource);
                }
            });

            getViewModel().loadMoreResult.observe(this, new Observer<Resource<List<MaterialData>>>() {
                @Override
                public void onChanged(Resource<List<MaterialData>> listResource) {
                    onLoadMoreResult(listResource);
                }
            });
        }

        if (adapter != null) {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Forwards the field adapter, typed as MaterialAdapter, instead of the raw
                    // BaseQuickAdapter argument.
                    onChildClick(BaseMaterialListFragment.this.adapter, view, position);
                }
            });

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseMaterialListFragment.this.onItemClick(BaseMaterialListFragment.this.adapter, view, position);
                }
            });
        }

        LiveEventBus.get("KEY_MATERIAL_BUY_SUCCESS", EventMtlBuyBean.class).observe(this, new Observer<EventMtlBuyBean>() {
            @Override
            public void onChanged(EventMtlBuyBean mtlBuyBean) {
                // A missing event gives an empty product id. Type 1 marks a purchase and type 0
                // marks a publish.
                String proId = mtlBuyBean != null ? mtlBuyBean.getProId() : "";
                onDataChangedEvent(proId, 1);
            }
        });

        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class).observe(this, new Observer<MaterialPublishSuccessEvent>() {
            @Override
            public void onChanged(MaterialPublishSuccessEvent mtlBuyBean) {
                onDataChangedEvent("", 0);
            }
        });

    }

    /**
     * Hook for subclasses: proId is the purchased product (or "") for type 1, and "" for type 0.
     */
    protected void onDataChangedEvent(String proId, int type) {

    }

    /**
     * 加载更多
     *
     * @param listResource 结果
     */
    protected void onLoadMoreResult(Resource<List<MaterialData>> listResource) {
        // The placeholder and both refresh animations are finished before the null check, so the
        // spinner stops even when there is no result.
        showPlaceholderContent();
        getRefreshLayout().finishLoadMore();
        getRefreshLayout().finishRefresh();
        if (listResource == null || adapter == null) {
            return;
        }
        // 加载
        if (listResource.isSuccess()) {
            if (adapter.getData() == null) {
                adapter.setNewData(listResource.getData());
            } else {
                // Appends the new page to the adapter's own list and redraws the whole list.
                adapter.getData().addAll(listResource.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            // 没有更多数据
            if (listResource.getCode() == Integer.MAX_VALUE) {
                // Only the MAX_VALUE code ends paging. Other failure codes leave the list and
                // footer as they are.
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * 刷新
     *
     * @param listResource 结果
     */
    protected void onRefreshResult(Resource<List<MaterialData>> listResource) {
        showPlaceholderContent();
        getRefreshLayout().finishLoadMore();
        getRefreshLayout().finishRefresh();
        // Clears an earlier no-more-data state so paging can start again after a refresh.
        getRefreshLayout().resetNoMoreData();
        if (listResource == null || adapter == null) {
            return;
        }
        if (listResource.isSuccess()) {
            List<MaterialData> data = adapter.getData();
            if (data != null) {
                // The adapter's list is cleared in place, and the new items are then added to that
                // same list object.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                data = new ArrayList<MaterialData>();
            }
            //添加新的
            data.addAll(listResource.getData());

            // For example, 0 new items shows the empty text and turns load-more off, while 20
            // items redraws the list and turns it on.
            if (!data.isEmpty()) {
                adapter.notifyDataSetChanged();
            } else {
                showError(getEmptyText());
            }
            getRefreshLayout().setEnableLoadMore(!data.isEmpty());
        } else {
            // On failure the list is emptied. Code MIN_VALUE shows getEmptyText through showError,
            // and any other code shows the generic empty text through showEmpty.
            adapter.setNewData(new ArrayList<MaterialData>());
            getRefreshLayout().setEnableLoadMore(false);
            if (listResource.getCode() == Integer.MIN_VALUE) {
                showError(getEmptyText());
            } else {
                showEmpty(getString(StringRes.empty_data));
            }
        }
    }

    protected void onChildClick(MaterialAdapter adapter, View view, int position) {
        MaterialData itemData = null;
        try {
            // An out-of-range position is caught, itemData stays null, and the click is ignored.
            itemData = adapter.getData().get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (itemData == null) {
            return;
        }
        // Only the follow button reacts. It opens TemplateSliceActivity with the item's user id as
        // text.
        if (view.getId() == IdRes.tv_expert_follow) {
            TemplateSliceActivity.start(getContext(), itemData.getUserId() + "", 3);
        }
    }

    /**
     * 点击跳详情
     */
    protected void onItemClick(MaterialAdapter adapter, View view, int position) {
        MaterialData itemData = null;
        try {
            itemData = adapter.getData().get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (itemData == null) {
            return;
        }
        //----跳详情---
        Navigator.toMaterialDetail((Activity) context, String.valueOf(itemData.getId()));
    }

    @Override
    public void prepareData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("params");
            // Argument values of any other type are ignored, so params falls back to a default.
            if (serializable != null && serializable instanceof MaterialParams) {
                params = (MaterialParams) serializable;
            }
        }
        if (params == null) {
            params = new MaterialParams();
        }
        //假如 过来传了anchorUserId
        if (!StringUtils.isEmpty(params.getAnchorUserId())) {
            anchorUserId = params.getAnchorUserId();
        }
    }

    /**
     * Subclasses override this to change the text shown when a refresh returns nothing.
     */
    protected String getEmptyText() {
        return getString(StringRes.no_more_data);
    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * vm
     */
    public abstract LoadMoreVM<MaterialData> getViewModel();

}
