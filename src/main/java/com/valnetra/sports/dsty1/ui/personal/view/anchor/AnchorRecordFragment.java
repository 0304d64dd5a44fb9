/*
 * Shows an anchor's records in a pull-to-refresh list that can load more pages. The
 * `AnchorZoneParams` passed in the arguments are read back in `prepareData` and handed to the
 * `AnchorRecordPresenter` view model. `loadData`, `onRefresh` and the retry button call
 * `presenter.refresh()`, and `onLoadMore` calls `presenter.loadMore()`. Results return through the
 * presenter's `refreshResult` and `loadMoreResult` LiveData, which either replace or extend the
 * adapter data. `initListeners` uses the adapter and placeholder from `findViews` and the
 * presenter from `prepareData`, so both must run first. `onRefreshFinished` and
 * `onLoadMoreFinished` are empty hooks that subclasses can use.
 */
package com.valnetra.sports.dsty1.ui.personal.view.anchor;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.anchor.AnchorRecordBean;
import com.valnetra.sports.anchor.AnchorRecordGroup;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.smartrefresh.CustomClassicsFooter;
import com.valnetra.sports.dsty1.data.AnchorZoneParams;
import com.valnetra.sports.dsty1.data.LiveVideoParams;
import com.valnetra.sports.dsty1.ui.personal.adapter.anchor.AnchorRecordNewAdapter;
import com.valnetra.sports.dsty1.ui.personal.vm.anchor.AnchorRecordPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import router.ARouterHelper;

public class AnchorRecordFragment extends BaseRefreshFragment {
    private SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private AnchorRecordNewAdapter adapter;
    protected AnchorZoneParams params;
    private AnchorRecordPresenter presenter;

    /**
     * Stores the params under the "params" key, which is the key `prepareData` reads back; it is
     * protected so subclasses can build the same arguments.
     */
    protected static Bundle createArguments(AnchorZoneParams params) {
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        return args;
    }

    public static AnchorRecordFragment newInstance(AnchorZoneParams params) {
        AnchorRecordFragment fragment = new AnchorRecordFragment();
        fragment.setArguments(createArguments(params));
        return fragment;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void initListeners() {
        // Retry reruns the same refresh that `loadData` starts, so a failed first load can be
        // repeated from the error page.
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    //进入视频Activity

                    Object item = adapter.getData().get(position);
                    // Only `AnchorRecordBean` items open the player; a tap on any other item type
                    // does nothing.
                    if (item != null && item instanceof AnchorRecordBean) {
                        AnchorRecordBean bean = (AnchorRecordBean) item;

                        // If reading the record address throws (for example when `getRecordAddr()`
                        // returns null), `url` stays empty and navigation still goes ahead with an
                        // empty play URL.
                        String url = "";
                        try {
                            url = bean.getRecordAddr().getCanPlayUrl();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        LiveVideoParams params = new LiveVideoParams();
                        // The outer class name is needed because the local `params` shadows the
                        // field; the anchor and user ids come from this fragment's params, not
                        // from the tapped item.
                        params.setAnchorId(AnchorRecordFragment.this.params.getAnchorId());
                        params.setUserId(AnchorRecordFragment.this.params.getUserId());
                        params.setPlayUrl(url);
                        params.setTitle(bean.getTitle());
                        params.setThumbUrl(bean.getRecordImg());
                        // Appending an empty string turns the record id into the String that
                        // `LiveVideoParams` stores.
                        params.setRecordId(bean.getId() + "");
                        params.setLeagueId(bean.getLeagueId());
                        ARouterHelper.getInstance().build("/LIVE/LiveVideoActivity")
                                .withSerializable("params", params)
                                .navigation(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

        presenter.refreshResult.observe(this, new Observer<Resource<List<AnchorRecordGroup>>>() {
            @Override
            public void onChanged(Resource<List<AnchorRecordGroup>> listResource) {
                // The refresh and load-more indicators are both stopped, and the no-more-data flag
                // is reset, so a list that was marked exhausted can page again after a refresh.
                showPlaceholderContent();

                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().resetNoMoreData();

                // The hook runs before the null check, so subclasses are told the refresh ended
                // even when the emitted resource is null.
                onRefreshFinished();

                if (listResource == null)
                    return;

                if (listResource.isSuccess()) {
                    // Existing rows are cleared and redrawn before the new list is set, so the
                    // refreshed page replaces the old one.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(listResource.getData());

                    // Load more is enabled only if the refresh returned at least one item. For
                    // example, an empty list gives hasData false, so load more is disabled and the
                    // no-data message is shown.
                    boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;

                    getRefreshLayout().setEnableLoadMore(hasData);

                    if (!hasData) {
                        showError(ResourceUtils.getString(StringRes.no_data));
                    }

                } else {
                    // On failure the list is emptied and paging is turned off, so the old rows
                    // never stay under the error message.
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    showError(ResourceUtils.getString(StringRes.no_data));
                }
            }
        });

        presenter.loadMoreResult.observe(this, new Observer<Resource<List<AnchorRecordGroup>>>() {
            @Override
            public void onChanged(Resource<List<AnchorRecordGroup>> listResource) {
                showPlaceholderContent();

                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();

                // Unlike the refresh observer, this one does not reset the no-more-data flag.
                onLoadMoreFinished();

                if (listResource == null)
                    return;

                if (listResource.isSuccess()) {
                    // With no data list yet, the page becomes the data; otherwise it is appended
                    // to what is already shown.
                    if (adapter.getData() == null) {
                        adapter.setNewData(listResource.getData());
                    } else {
                        adapter.getData().addAll(listResource.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A failure whose code equals `Integer.MAX_VALUE` marks the footer as having
                    // no more data; any other failure only stops the loading indicator.
                    if (listResource.getCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Because `isLazyLoad` returns true, this first load is tied to the base class's lazy
        // loading rather than to view creation.
        showLoading();
        presenter.refresh();
    }

    @Override
    protected void prepareData() {
        super.prepareData();

        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("params");
            // If the key is missing or holds another type, a default `AnchorZoneParams` is used so
            // the presenter still receives an object.
            if (serializable != null && serializable instanceof AnchorZoneParams) {
                params = (AnchorZoneParams) serializable;
            } else {
                params = new AnchorZoneParams();
            }
        }

        presenter = getViewModel(AnchorRecordPresenter.class);
        presenter.setParams(params);
    }

    @Override
    protected void findViews() {
        refreshLayout = (SmartRefreshLayout) findViewById2(IdRes.refresh_layout);
        recyclerView = (RecyclerView) findViewById2(IdRes.recycler_view);
        placeholderView = (PlaceholderView) findViewById2(IdRes.placeholder_view);

        // Header and footer are set before `initRefreshLayout`; the cast below relies on
        // `createFooter()` returning a `CustomClassicsFooter`, otherwise it throws
        // `ClassCastException`.
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new AnchorRecordNewAdapter(getActivity(), new ArrayList<>());

        recyclerView.setAdapter(adapter);
        initRefreshLayout();

        CustomClassicsFooter footer = (CustomClassicsFooter) refreshLayout.getRefreshFooter();
        footer.setTextNothing(ResourceUtils.getString(StringRes.no_more_data));

        // Load more starts disabled; a refresh that returns data turns it on.
        setLoadMoreEnabled(false);
    }

    private void onRetryClick(View v) {
        presenter.refresh();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_anchor_record;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        presenter.refresh();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Called from the refresh observer after the indicators have been stopped.
     */
    protected void onRefreshFinished() {

    }

    /**
     * Called from the load-more observer after the indicators have been stopped.
     */
    protected void onLoadMoreFinished() {

    }
}
