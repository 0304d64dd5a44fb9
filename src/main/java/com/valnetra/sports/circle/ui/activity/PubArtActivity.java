/*
 * Screen for choosing a circle, started for a result. A CircleSelectVM loads the circles, which
 * can be filtered by name and are shown in a refreshable list. Tapping a row returns that circle's
 * id, name and logo. onPreInitContent creates the view model, initViews builds the list and
 * adapter, initData subscribes to results, and initListeners starts the first load.
 */
package com.valnetra.sports.circle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.circle.model.entity.CircleHotItemBean;
import com.valnetra.sports.circle.model.presenter.CircleSelectVM;
import com.valnetra.sports.circle.ui.adapter.CircleSelectAdapter;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import settings.SettingsUtils;

/**
 * 圈子选择
 */
public class PubArtActivity extends BaseRefreshActivity {

    private CommonTitleBar titleBar;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;

    private CircleSelectVM selectVM;

    private CircleSelectAdapter selectAdapter;

    /**
     * Starts empty and is handed to the adapter; later results come in through setNewData.
     */
    private List<CircleHotItemBean> circleList = new ArrayList<>();


    /**
     * The caller gets the selection back with the given request code when this screen finishes
     * with RESULT_OK.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PubArtActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.ol;
    }

    @Override
    protected void initData() {
        titleBar.setListener(this::onTitleBarAction);

        selectAdapter.setOnItemClickListener(this::onCircleItemClick);
        // 选择圈子回调
        selectVM.circleData.observe(this, new LiveDataObserver<List<CircleHotItemBean>>() {

            // On failure, the refresh animation is stopped before the placeholder shows the error
            // text.
            @Override
            public void onError(int code, String errorMsg) {
                // 结束刷新
                refreshLayout.finishRefresh();
                // 显示错误信息
                showPlaceholderError(errorMsg);
            }

            /**
             * 请求成功
             */
            @Override
            public void onSuccess(List<CircleHotItemBean> circleHotItemBeans) {
                refreshLayout.finishRefresh();

                // A null or empty result shows a message instead of an empty list.
                if (circleHotItemBeans == null || circleHotItemBeans.isEmpty()) {
                    showPlaceholderMessage(getString(StringRes.dx));
                } else {
                    hideLoadingView();

                    // 过滤名称包含指定关键字的圈子
                    if (!SettingsUtils.isAllCirclesAllowed()) {
                        try {
                            Iterator<CircleHotItemBean> iterator = circleHotItemBeans.iterator();
                            while (iterator.hasNext()) {
                                final CircleHotItemBean circleHotItemBean = iterator.next();
                                if (circleHotItemBean != null
                                        && !TextUtils.isEmpty(circleHotItemBean.circleName)
                                        && circleHotItemBean.circleName.contains(ApiConstants.getFilterKeyword())) {
                                    iterator.remove();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    selectAdapter.setNewData(circleHotItemBeans);
                }
            }
        });
    }

    /**
     * 退出按钮点击
     */
    private void onTitleBarAction(View view, int action, String content) {
        // Only action code 2 closes the screen; other title-bar actions are ignored.
        if (action == 2) {
            finish();
        }
    }

    /**
     * 点击列表项
     */
    private void onCircleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, which after setNewData is the filtered
        // list.
        CircleHotItemBean selectedCircle = selectAdapter.getData().get(position);

        // 选择圈子后将数据返回
        Intent data = new Intent();
        // These three extras are what the calling activity reads from the result intent.
        data.putExtra("circleId", selectedCircle.id);
        data.putExtra("circleName", selectedCircle.circleName);
        data.putExtra("circleLogo", selectedCircle.icon);

        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initListeners() {
        // The placeholder is hidden before the first load.
        hidePlaceholder();

        selectVM.loadCircles();
    }

    @Override
    protected void onPreInitContent() {
        super.onPreInitContent();

        // 圈子选择VM
        selectVM = obtainViewModel(CircleSelectVM.class);
    }

    @Override
    protected void initViews() {

        titleBar = findViewById(IdRes.rj);
        placeholderView = findViewById(IdRes.rc);
        refreshLayout = findViewById(IdRes.rb);
        final RecyclerView select = findViewById(IdRes.rp0);


        // 初始化刷新
        initRefresh();

        // Auto load-more is switched on and then load-more itself is turned off, so the list loads
        // only through refresh and retry.
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);

        initPlaceholder();

        placeholderView.setBackgroundColor(getResources().getColor(ColorRes.color_f7f7f7));

        // select adapter
        selectAdapter = new CircleSelectAdapter(circleList);
        select.setAdapter(selectAdapter);
    }

    @Override
    protected void onViewClicked(View view) {

    }

    // 设置重试监听
    private void initPlaceholder() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    // 重试
    private void onRetryClick(View view) {
        // A retry hides the error placeholder and requests the whole list again.
        hidePlaceholder();
        selectVM.loadCircles();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onLoadMore() {
        selectVM.loadCircles();
    }
}
