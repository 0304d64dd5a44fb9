/*
 * Lists completed tasks in a RecyclerView. initView attaches an adapter with no data and turns
 * load-more off. initData shows the loader and asks MemberVM for the tasks. The doneTaskData
 * observer then hands a non-empty list to the adapter or shows the empty state. The refresh layout
 * and the placeholder view are handed to the base class through the two getters at the end.
 */
package com.valnetra.sports.user.ui.member.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.user.databinding.ActivityGroupThresholdBinding;
import com.valnetra.sports.user.ui.member.adapter.DoneTaskHistoryAdapter;
import com.valnetra.sports.user.ui.member.bean.MemberDoneTaskBean;
import com.valnetra.sports.user.ui.member.vm.MemberVM;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialog.ColorRes;

import app.drawables.ColorIds;

import resource.Resource;

import skin.SkinManager;

import java.util.List;

/**
 * 任务完成记录活动
 */

@Route(path = "/USER/GroupThresholdActivity")
public class GroupThresholdActivity extends BaseRefreshActivity {

    private MemberVM viewModel;
    private ActivityGroupThresholdBinding binding;
    /**
     * Created in initView with null data; each non-empty response replaces its whole contents.
     */
    private DoneTaskHistoryAdapter taskAdapter;

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(MemberVM.class);
    }

    @Override
    protected void initData() {
        showLoading();
        viewModel.loadDoneTasks();
    }

    @Override
    protected void initListener() {
        binding.titleBar.setListener((v, titleTypeS, titleContentS) -> {
            onTitleAction(v, titleTypeS, titleContentS);
        });

        viewModel.doneTaskData.observe(this, new Observer<Resource<List<MemberDoneTaskBean>>>() {
            @Override
            public void onChanged(Resource<List<MemberDoneTaskBean>> resource) {
                // A response with null or empty data ends in showEmpty, whatever its success flag;
                // no error message is shown, and the adapter keeps any list it already has.
                hideLoading();
                try {
                    List<MemberDoneTaskBean> list = resource.getData();
                    if (list != null && list.size() > 0) {
                        taskAdapter.setNewData(list);
                    } else {
                        showEmpty();
                    }
                } catch (Exception e) {
                    // Any exception here, including one from a null resource, also ends in the
                    // empty state.
                    showEmpty();
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        // Night mode asks for light status-bar text. Both branches finish with transparent status
        // and navigation bar colors.
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.5f)
                    .statusBarColor(ColorIds.transparent)
                    .navigationBarColor(ColorRes.transparent)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(getStatusBarColor())
                    .statusBarColor(ColorIds.transparent)
                    .navigationBarColor(ColorRes.transparent)
                    .init();

        }

    }

    @Override
    protected void onLoadMore() {
        // Requests the same full list as initData; no page index is passed, so the list is
        // reloaded from scratch rather than extended.
        super.onLoadMore();
        showLoading();
        viewModel.loadDoneTasks();
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A null list starts the adapter empty until the first response arrives.
        taskAdapter = new DoneTaskHistoryAdapter(null, this);
        binding.recyclerView.setAdapter(taskAdapter);

        // With load-more off, the list is filled by full loads such as the one in initData.
        setLoadMoreEnabled(false);
    }

    @Override
    public View createContentView() {
        binding = ActivityGroupThresholdBinding.inflate(getInflater());
        return binding.getRoot();
    }

    private void onTitleAction(final View v, final int titleType, final String titleContent) {
        // Title action type 2 closes the screen; other types are ignored.
        if (titleType == 2) {
            finish();
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // Supplies the base refresh class with this screen's refresh layout.
        return binding.refreshLayout;
    }

    @Override
    public int getLayoutId() {
        // No resource id; the content view comes from the binding in createContentView.
        return 0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholderView;
    }
}
