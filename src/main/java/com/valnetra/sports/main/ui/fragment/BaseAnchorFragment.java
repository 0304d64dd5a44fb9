package com.valnetra.sports.main.ui.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.anchor.AnchorInfo;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.launcher.entity.LiveParams;

import live.LiveRouter;

/**
 * Base of the anchor list pages: a pull-to-refresh list with a placeholder, an overlay content
 * view and a loading spinner, plus opening an anchor's live room.
 */
public abstract class BaseAnchorFragment extends BaseRefreshFragment {
    /** Flag the live room is opened with from the anchor lists. */
    static final int LIVE_ROOM_FLAG = 131072;

    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected PlaceholderView placeholderView;
    protected View contentView;
    protected LoadingView loadingView;
    /** Set while the page is away; the next visit then refreshes instead of rematching. */
    protected boolean refreshPending;

    /** Reads arguments and creates view models, before the views exist. */
    public void initData() {
    }

    /** Sets up the views once they are found. */
    protected void initView() {
    }

    /** Called each time the page becomes visible again. */
    protected void onFragmentVisible() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pp_anchor_list;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        initData();
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById2(R.id.pp_refresh);
        recyclerView = findViewById2(R.id.pp_recycler);
        placeholderView = findViewById2(R.id.pp_placeholder);
        contentView = findViewById2(R.id.pp_content);
        loadingView = new LoadingView(getContext());
        ((FrameLayout) rootView).addView(loadingView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView.stop();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initRefreshLayout();
        initView();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewReady && getUserVisibleHint() && !isHidden()) {
            onFragmentVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        refreshPending = true;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public void showLoading() {
        placeholderView.reset();
        loadingView.start();
    }

    public void showError(String message) {
        loadingView.stop();
        placeholderView.showError(message);
    }

    public void showEmpty(String message) {
        loadingView.stop();
        placeholderView.showEmpty(message);
    }

    /** Opens the live room of the anchor. */
    protected void openAnchorInfo(AnchorInfo info) {
        if (info != null) {
            jumpToLiveRoom(info.getAnchorId(), "", 0);
        }
    }

    /** Opens the anchor's live room; tab is the channel type the room was picked from. */
    protected void jumpToLiveRoom(String anchorId, String tab, int risk) {
        LiveParams params = new LiveParams();
        params.setAnchorId(anchorId);
        params.setTabName(tab);
        params.setFlag(LIVE_ROOM_FLAG);
        LiveRouter.open(getContext(), params);
    }

    /** Spinner shown while a page loads. */
    public static class LoadingView extends ProgressBar {
        public LoadingView(Context context) {
            super(context);
        }

        public void start() {
            setVisibility(VISIBLE);
        }

        public void stop() {
            setVisibility(GONE);
        }
    }
}
