/*
 * Base fragment for the e-sports pages that maps the setup steps of BaseRefreshFragment onto a
 * longer set of empty hooks. initViewData marks the view ready and runs the parent's steps in a
 * fixed order, and each step here fans out to several hooks. Refresh, resume and destroy-view also
 * forward to their own hooks. Setup errors are logged, then swallowed in release builds and
 * rethrown in other builds.
 */
package com.valnetra.sports.dsty3.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.utils.EnvironmentChecker;
import com.valnetra.sports.common.base.BaseActivity;
import com.valnetra.sports.common.base.BaseRefreshFragment;

import logging.Logger;

public abstract class BaseESportsFragment extends BaseRefreshFragment {
    /**
     * The host when it is a BaseActivity, otherwise null; getBaseActivity returns it as is.
     */
    private BaseActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onDestroyView() {
        // Placeholder and loading state are reset and releaseResources runs before
        // super.onDestroyView, so subclasses still have their views while they release.
        showPlaceholderContent();
        dismissLoadingDialog();
        releaseResources();
        super.onDestroyView();
    }

    @Override
    protected void initListeners() {
        bindListeners();
    }

    @Override
    public void onClick(View view) {

    }

    protected void bindListeners() {
    }

    @Override
    public final boolean isLazyLoad() {
        // Final, so lazy loading always matches isRefreshable, which is the only way a subclass
        // changes it.
        return isRefreshable();
    }

    protected void initExtra() {

    }

    protected boolean isRefreshable() {
        return true;
    }

    protected BaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    public final void initViewData() {
        try {
            // Set before any hook, so every hook sees the view as ready.
            this.viewReady = true;
            onPreInit();
            // prepareData creates view models before findViews sets up views. loadData starts the
            // request before onViewsReady registers the observers.
            prepareData();
            findViews();
            loadData();
            onViewsReady();
            initExtra();
            initListeners();
            onDataPrepared();
            startLoader();
        } catch (Exception e) {
            Logger.d(e.toString());
            // In release builds the exception stops here after logging, so the remaining steps are
            // skipped. In other builds it is rethrown to the caller.
            if (EnvironmentChecker.isRelease()) {
            } else {
                throw e;
            }
        }
    }

    /**
     * 显示空状态
     */
    protected void showEmptyState() {
        // Empty state is shown through the parent's error display with a fixed message.
        showError("暂无赛事，请您查看其他频道");
    }

    // Setup hooks the e-sports pages override, run in this order: arguments, view models,
    // views, observers, then the first load.

    @Override
    protected void onPreInit() {
        super.onPreInit();
        onCreateHook();
        readArguments();
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        initViewModel();
        initViewModels();
        createViewModels();
    }

    @Override
    protected void findViews() {
        initViews();
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        observeLiveData();
        observeViewModel();
        observeViewModels();
        registerObservers();
        observeData();
    }

    @Override
    protected void onDataPrepared() {
        super.onDataPrepared();
        initErrorRetryListener();
        // loadData5 is the last hook before startLoader, and it runs after listeners are bound.
        loadData5();
    }

    @Override
    protected void loadData() {
        // requestData is the subclass hook behind the parent's load step, and onRetry reaches it
        // again.
        requestData();
    }

    @Override
    protected void onRefresh() {
        // The swipe hook runs before refreshData.
        onSwipeRefresh();
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    protected void onCreateHook() {
    }

    protected void readArguments() {
    }

    protected void initViewModel() {
    }

    protected void initViewModels() {
    }

    protected void createViewModels() {
    }

    protected void initViews() {
    }

    protected void observeLiveData() {
    }

    protected void observeViewModel() {
    }

    protected void observeViewModels() {
    }

    protected void registerObservers() {
    }

    protected void observeData() {
    }

    protected void initErrorRetryListener() {
    }

    protected void loadData5() {
    }

    protected void requestData() {
    }

    protected void refreshData() {
    }

    protected void onSwipeRefresh() {
    }

    /** The page is shown (each resume, the first one included, after its views are set up). */
    protected void onVisible() {
    }

    protected void releaseResources() {
    }

    /** Shows loading again and repeats the load. */
    protected void onRetry() {
        // Goes through loadData, so a subclass that overrides loadData changes what a retry does.
        showLoading();
        loadData();
    }
}
