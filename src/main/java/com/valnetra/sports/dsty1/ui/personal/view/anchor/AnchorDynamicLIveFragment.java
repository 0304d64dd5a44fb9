/*
 * A variant of the user post list that is embedded in a parent page and synchronised with it
 * through LiveEventBus. Each key ends with params' parent hash code, so only this parent and its
 * children share it. The parent starts refreshes through KEY_ANCHOR_REFRESH_START. The fragment
 * reports when its refreshes end and when its load-mores start and end, tagging each with its
 * params index. Its own pull-to-refresh and publish button are turned off. In day mode, the list
 * background changes whenever the adapter data changes, depending on whether any rows exist.
 */
package com.valnetra.sports.dsty1.ui.personal.view.anchor;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import skin.SkinManager;

import app.resources3.DimenRes;
import app.resources3.IdRes;

/**
 * 主播动态
 */
@Route(path = "/LIVEzone/AnchorDynamicFragment")
public class AnchorDynamicLIveFragment extends AnchorDynamicFragment {


    /**
     * Does nothing in night mode. In day mode it uses one fixed colour when there are rows and
     * white when the list is empty or null.
     */
    private void refreshBackground() {
        if (adapter == null || recyclerView == null)
            return;
        List data = adapter.getData();
        if (!SkinManager.getInstance().isNightMode()) {
            if (data != null && data.size() > 0) {
                recyclerView.setBackgroundColor(-460033);
            } else
                recyclerView.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    protected void onLoadMore() {
        // The start is announced before the load is requested, so the parent hears it first.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
        super.onLoadMore();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // A refresh start from the parent reloads this list. Its end is reported back through
        // onRefreshFinished.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + params.getParentHashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                onRefresh();
            }
        });
        if (publishButton != null)
            publishButton.setVisibility(View.GONE);

        if (adapter != null) {
            // Every kind of adapter change reruns refreshBackground, so the colour follows the
            // list becoming empty or non-empty.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    refreshBackground();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    refreshBackground();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    refreshBackground();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                    refreshBackground();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    refreshBackground();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    super.onItemRangeChanged(positionStart, itemCount, payload);
                    refreshBackground();
                }
            });
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        try{
            setRefreshEnabled(false);
            // Removes the list's padding and sizes the placeholder to its content, pushed down by
            // dp_40. Any failure, such as missing layout params, is printed and the remaining
            // steps are skipped.
            recyclerView.setPadding(0,0,0,0);
            ViewGroup.LayoutParams layoutParams = getPlaceholderView().getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getPlaceholderView().setLayoutParams(layoutParams);
            int top = (int) getResources().getDimension(DimenRes.dp_40);
            getPlaceholderView().setPadding(getPlaceholderView().getPaddingLeft(), getPlaceholderView().getPaddingTop() + top,getPlaceholderView().getPaddingRight(), getPlaceholderView().getPaddingBottom());
            if (!SkinManager.getInstance().isNightMode())
                getPlaceholderView().findViewById(IdRes.placeholder_content).setBackgroundColor(Color.WHITE);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    protected void onPlayItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Video taps are handled as a row tap, which opens the comment dialog instead of playing
        // inline.
        if (adapter != null && adapter.getOnItemClickListener() != null)
            adapter.getOnItemClickListener().onItemClick(adapter,view,position);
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
    protected void onRefresh() {
        super.onRefresh();
    }
}
