/*
 * Extends the record list so it can work with a parent screen over `LiveEventBus`. Each event key
 * is a fixed prefix joined to `params.getParentHashCode()`, so only the fragments that share one
 * parent share the events. The fragment posts its own index when load more starts, when a refresh
 * ends and when load more ends. It refreshes whenever the refresh-start key fires, and it restyles
 * the list and placeholder for embedding.
 */
package com.valnetra.sports.dsty1.ui.personal.view.anchor;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.SkinManager;

import app.resources3.ColorRes;
import app.resources3.DimenRes;
import app.resources3.IdRes;

@Route(path = "/LIVEzone/AnchorRecordFragment")
public class AnchorRecordLiveFragment extends AnchorRecordFragment {

    @Override
    protected void onLoadMore() {
        // The start event is posted before the presenter's `loadMore` runs, so the parent hears
        // about it first.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
        super.onLoadMore();
    }

    @Override
    protected void onRefreshFinished() {
        super.onRefreshFinished();
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
    }

    @Override
    protected void onLoadMoreFinished() {
        super.onLoadMoreFinished();
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
    }

    @Override
    protected void findViews() {
        super.findViews();

        // If any styling step throws, the steps after it are skipped and the error is only
        // printed.
        try {
            setAutoLoadMoreEnabled(false);
            recyclerView.setPadding(0, 0, 0, 0);

            ViewGroup.LayoutParams layoutParams = getPlaceholderView().getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getPlaceholderView().setLayoutParams(layoutParams);

            //设置顶部留出空间
            int topPadding = (int) getResources().getDimension(DimenRes.dp_40);
            // Adds the `dp_40` dimension on top of the placeholder's existing top padding, leaving
            // the other sides unchanged.
            getPlaceholderView().setPadding(getPlaceholderView().getPaddingLeft(), getPlaceholderView().getPaddingTop() + topPadding, getPlaceholderView().getPaddingRight(), getPlaceholderView().getPaddingBottom());

            // In day mode only, the root layout and the placeholder are painted white; night mode
            // keeps the default colours.
            if (!SkinManager.getInstance().isNightMode()) {
                findViewById2(IdRes.root_layout).setBackgroundColor(Color.WHITE);
                getPlaceholderView().setBgColor(ContextCompat.getColor(context, ColorRes.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        //监听刷新开始事件
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + params.getParentHashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The posted Integer is ignored, so every child that registered under this
                // parent's hash code refreshes.
                onRefresh();
            }
        });
    }
}
