/*
 * Builds in code the layout shared by analysis sub-tabs and maps the base fragment's lifecycle
 * callbacks onto a smaller set of hooks for subclasses. createEmptyView stacks a league link over
 * a weighted scroll view, wraps that column in a pull-to-refresh layout with load-more off, and
 * lays a full-size placeholder over it in a frame. The subclass fills the scroll view in
 * inflateBinding. The placeholder helpers and getRefreshLayout read fields that only
 * createEmptyView sets, so they depend on it having run first.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;

/**
 * A sub-tab of the match analysis: a "league" link on top, the tab's own content (inflated into a
 * scroll view by {@link #inflateBinding}) under pull-to-refresh, and a placeholder over both.
 * Hooks run in this order: {@link #initViewModel}, {@link #bindViews}, {@link #bindEvents},
 * {@link #observeData}, then {@link #reload} for the first load.
 */
public abstract class BaseAnaSubFragment extends BaseRefreshFragment {
    /**
     * These four view fields stay null until createEmptyView runs.
     */
    protected SmartRefreshLayout refreshLayout;
    protected PlaceholderView placeholderView;
    protected TextView leagueEntryView;
    protected NestedScrollView scrollView;

    @Override
    public View createEmptyView() {
        Context context = getContext();
        FrameLayout root = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        leagueEntryView = new TextView(context);
        leagueEntryView.setText("联赛资料 >");
        leagueEntryView.setGravity(Gravity.END);
        // 10dp in pixels, for example 30 px at density 3.0.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        leagueEntryView.setPadding(pad, pad, pad, pad);
        scrollView = new NestedScrollView(context);
        column.addView(leagueEntryView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 makes the scroll view take all the height left under the league
        // link.
        column.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setRefreshContent(column);
        // Only pull-down refresh is used; the load-more gesture at the bottom is turned off.
        refreshLayout.setEnableLoadMore(false);
        placeholderView = new PlaceholderView(context);
        root.addView(refreshLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Added after the refresh layout so it draws on top and hides the content while it is
        // visible.
        root.addView(placeholderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Runs only once scrollView exists, so the subclass has a container to add its content to.
        inflateBinding(scrollView);
        // The tree is stored in the base class's rootView as well as returned.
        rootView = root;
        return root;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // super.prepareData runs first, so the base class is set up before the subclass creates
        // its view model.
        initViewModel();
    }

    @Override
    protected void findViews() {
        bindViews();
    }

    @Override
    protected void initListeners() {
        bindEvents();
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // Called after the base class's own onViewsReady work has finished.
        observeData();
    }

    @Override
    protected void loadData() {
        // Every base-class load goes through reload, so a subclass needs to put its fetch in only
        // one place.
        reload();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /** Adds the tab's content to the scroll view. */
    protected abstract void inflateBinding(NestedScrollView scrollView);

    protected void initViewModel() {
    }

    protected void bindViews() {
    }

    protected void bindEvents() {
    }

    protected void observeData() {
    }

    /** Loads the tab's data again. */
    protected void reload() {
    }

    /** Covers the tab with the loading placeholder. */
    protected void showPageLoading() {
        // The placeholder is made visible as well, because showContent sets it to GONE.
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.showLoading();
    }

    protected void dismissLoading() {
        // Closes the base class's loading dialog; the page placeholder shown by showPageLoading is
        // left as it is.
        dismissLoadingDialog();
    }

    /** Uncovers the content. */
    protected void showContent() {
        placeholderView.setVisibility(View.GONE);
    }

    protected void showErrorPage(String message) {
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.showError(message);
    }
}
