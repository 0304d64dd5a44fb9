/*
 * Common contract for the filter pages. The host activity calls the selection, page-shown and
 * confirm hooks on its current page, and the shared placeholder shows empty or error text whose
 * retry reloads through loadData.
 */
package com.valnetra.sports.dsty.ui.match.filter;

import android.view.View;

import app.resources.StringIds;

import com.valnetra.sports.common.base.BaseRefreshFragment;

public abstract class BaseMatchFilterFragment extends BaseRefreshFragment {
    public abstract void selectAll();

    public abstract void clearSelection();

    public abstract void onPageShown();

    public abstract void onConfirm();

    /**
     * Default id of 0. The host compares this value with the filter id carried in selection
     * events.
     */
    public int getFilterId() {
        return 0;
    }

    @Override
    protected void initListeners() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(this::onRetryClick);
        }
    }

    public void showEmpty() {
        showPlaceholderContent();
        showEmpty(getString(StringIds.filter_empty_tip));
    }

    public void showError() {
        showPlaceholderContent();
        showError(getString(StringIds.filter_error_tip));
    }

    private void onRetryClick(View v) {
        loadData();
    }
}
