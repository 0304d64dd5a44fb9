/*
 * Shows a pull-to-refresh list of banner entries loaded through ActiveCenterVM, and opens a tapped
 * entry's link in WebActivity. initViews binds the views and builds the adapter over the shared
 * banners list. initData wires the title bar, refresh, the LiveData observer, item taps and retry.
 * initListeners, pull-to-refresh and the error retry all call viewModel.loadBanners, whose result
 * arrives in onDataLoaded. Because the adapter holds the same list instance as banners,
 * onDataLoaded refills that list in place and then notifies the adapter.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.base.recycler.header.CommonRefreshHeader;
import com.valnetra.sports.baselib.data.live.CommonBannerInfo;
import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConfig;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.ui.account.activity.vm.ActiveCenterVM;
import com.valnetra.sports.user.ui.account.adapter.ActiveCenterRcvAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import hosts.HostUtils;

import java.util.ArrayList;
import java.util.List;

import app.drawables.ColorIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

public class PoiPreviewImageActivity extends SystemBarActivity {

    private PlaceholderView placeholderView;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CommonTitleBar titleBar;
    private ActiveCenterVM viewModel;
    private ActiveCenterRcvAdapter adapter;
    /**
     * The same instance is handed to the adapter in initRecyclerView, so it is only cleared and
     * refilled; assigning a new list here would leave the adapter showing the old one.
     */
    private List<CommonBannerInfo> banners = new ArrayList<>();

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected void initData() {

        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int position, String title) {
                // Title bar positions 1 and 2 both close the screen; any other position is
                // ignored.
                if (position == 2 || position == 1) {
                    finish();
                }
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
        viewModel.bannerResult.observe(this, response -> onDataLoaded(response));

        // 点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Ignores taps while nothing is loaded; any other exception from an
                    // out-of-range position or a bad link is caught below and only printed.
                    if (banners.isEmpty()) {
                        return;
                    }
                    if (banners.get(position) == null) {
                        return;
                    }
                    Uri link = Uri.parse(banners.get(position).getLink());
                    // 登录信息只带给本站（API / H5 域名）的链接，其他链接原样打开
                    boolean own = HostUtils.getHost(ApiConfig.getBaseUrl()).equalsIgnoreCase(link.getHost())
                            || HostUtils.getHost(ApiConfig.getH5StaticDomain()).equalsIgnoreCase(link.getHost());
                    Uri uri = !own ? link : link.buildUpon()
                            .appendQueryParameter("token", UserManager.getToken())
                            .appendQueryParameter("phone", UserManager.getPhoneNum())
                            .appendQueryParameter("areaNo", UserManager.getAreaCode())
                            .appendQueryParameter("client_type", "android")
                            .build();
                    WebActivity.openWeb(hostContext, uri.toString(), "", true, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 加载错误按钮点击
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reuses the initial load path: it hides the placeholder and requests the
                // banners again.
                initListeners();
            }
        });
    }


    /**
     * Pull-to-refresh runs the same steps as initListeners; onDataLoaded ends the refresh
     * animation.
     */
    private void onPullRefresh(RefreshLayout refreshLayout) {
        hidePlaceholder();
        viewModel.loadBanners();
    }

    /**
     * Every result first stops the refresh animation and the loading view. A success with items
     * replaces the list. A success with an empty list shows the placeholder message and leaves the
     * earlier banners in the list. A failure shows the server message as an error.
     */
    private void onDataLoaded(Resource<List<CommonBannerInfo>> resp) {
        refreshLayout.finishRefresh();
        hideLoadingView();
        if (resp.isSuccess()) {
            List<CommonBannerInfo> items = resp.getData();
            if (!items.isEmpty()) {
                banners.clear();
                banners.addAll(items);
                refreshAdapter();
            } else {
                showPlaceholderMessage("暂无活动");
            }
        } else {
            showPlaceholderError(resp.getMessage());
        }
    }

    private void refreshAdapter() {
        // adapter is assigned in initRecyclerView, so it stays null only until initViews has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onContentReady() {
        // Makes the status bar transparent with light icons, and gives the view returned by
        // createFragment() a top margin of the status bar height.
        ImmersionBar.with(this)
                .statusBarColor(ColorIds.transparent)
                .titleBarMarginTop(createFragment())
                .statusBarDarkFont(false).init();
    }

    @Override
    protected void initListeners() {
        hidePlaceholder();
        viewModel.loadBanners();
    }

    @Override
    protected void initViews() {

        titleBar = findViewById(IdRes.title_bar);

        placeholderView = findViewById(IdRes.placeholder_view);

        refreshLayout = (SmartRefreshLayout) findView(IdRes.active_refresh_layout);
        // Only refresh is used here; the banner list is never paged.
        refreshLayout.setEnableLoadMore(false);

        recyclerView = findView(IdRes.active_recycler_view);

        // The header is made by an overridable method, and a null result keeps the layout's own
        // header.
        final RefreshHeader header = createRefreshHeader();
        if (header != null) {
            refreshLayout.setRefreshHeader(header);
        }
        initRecyclerView();

    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    protected RefreshHeader createRefreshHeader() {
        return new CommonRefreshHeader(this);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        adapter = new ActiveCenterRcvAdapter(getActivityContext(), banners);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_active_center;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onPreInitContent() {
        // initData observes viewModel.bannerResult, so the view model has to exist before initData
        // runs.
        viewModel = obtainViewModel(ActiveCenterVM.class);
    }

}
