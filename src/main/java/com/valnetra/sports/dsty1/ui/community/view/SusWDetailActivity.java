/*
 * Shows the block history of one user: a header with the highlighted nickname and a paged,
 * pull-to-refresh list of block records. start puts a CommunityBlockBean in the intent, and
 * initData reads it, builds the header text, gives the user id to CommunityBlockHistoryVM and
 * requests the first page. Refresh, load-more and the error retry all go through the view model.
 * Each result comes back through historyLiveData, whose observer merges rows into the adapter and
 * picks the empty, error or load-more state. initListener and initData both use viewModel, which
 * is only assigned in initViewModel.
 */
package com.valnetra.sports.dsty1.ui.community.view;

import appcontext.AppContextHolder;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.dsty1.ui.community.adapter.CommunityBlockHistoryAdapter;
import com.valnetra.sports.dsty1.ui.community.data.CommunityBlockBean;
import com.valnetra.sports.dsty1.ui.community.presenter.CommunityBlockHistoryVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

/**
 * 禁言详情
 */
public class SusWDetailActivity extends BaseRefreshActivity {

    private CommonTitleBar titleBar;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private CommunityBlockHistoryVM viewModel;
    private TextView nameText;
    private RelativeLayout headerLayout;
    private RecyclerView recyclerView;
    private CommunityBlockHistoryAdapter historyAdapter;
    private List<CommunityBlockBean> blockList = new ArrayList<>();

    /**
     * The retry from the error placeholder asks for the next page rather than a refresh, so it
     * continues from wherever the view model's paging stopped.
     */
    private void retryLoad(View view) {
        showLoading();
        viewModel.loadNextPage();
    }

    public static void start(Context context, CommunityBlockBean blockBean) {
        Intent intent = new Intent(context, SusWDetailActivity.class);
        intent.putExtra("blockBean", blockBean);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {
        titleBar.setListener(this::onTitleAction);
        placeholderView.setPageErrorRetryListener(this::retryLoad);
        viewModel.historyLiveData.observe(this, new Observer<Resource<List<CommunityBlockBean>>>() {
            @Override
            public void onChanged(Resource<List<CommunityBlockBean>> communityBlockBeanResource) {
                // The loading indicator and both refresh animations are stopped before anything
                // else on every result, including a null one.
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (null == communityBlockBeanResource) {
                    return;
                }
                if (communityBlockBeanResource.isSuccess()) {
                    // With code 100 the current rows are cleared before this result's rows are
                    // appended, so that result replaces the list instead of extending it.
                    if (communityBlockBeanResource.getCode() == 100) {
                        if (null != historyAdapter.getData()) {
                            historyAdapter.getData().clear();
                            historyAdapter.notifyDataSetChanged();
                        }
                    }
                    // A success with null data adds nothing but still goes through the empty check
                    // below.
                    if (null != communityBlockBeanResource.getData()) {
                        if (null == historyAdapter.getData()) {
                            historyAdapter.setNewData(communityBlockBeanResource.getData());
                        } else {
                            historyAdapter.getData().addAll(communityBlockBeanResource.getData());
                            historyAdapter.notifyDataSetChanged();
                        }
                    }
                    // For example, a code-100 success with an empty page leaves zero rows, so the
                    // empty message shows and load-more is disabled; any non-empty list keeps
                    // load-more on.
                    if (null != historyAdapter.getData() && historyAdapter.getData().isEmpty()) {
                        showEmpty(getString(StringRes.block_history_empty));
                    }
                    refreshLayout.setEnableLoadMore(null != historyAdapter.getData() && !historyAdapter.getData().isEmpty());
                } else {
                    // On failure, 101 shows the empty message only when there are no rows yet, 102
                    // shows the result's own message as an error, and any other code shows a
                    // generic load-failed error; every failure branch turns load-more off.
                    if (communityBlockBeanResource.getCode() == 101) {
                        if (null != historyAdapter.getData() && historyAdapter.getData().isEmpty()) {
                            showEmpty(getString(StringRes.block_history_empty));
                        }
                        refreshLayout.setEnableLoadMore(false);
                    } else if (communityBlockBeanResource.getCode() == 102) {
                        showError(communityBlockBeanResource.getMessage());
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        showError(getString(StringRes.load_failed));
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            CommunityBlockBean blockBean = (CommunityBlockBean) intent.getSerializableExtra("blockBean");
            // If the intent or the bean is missing, nothing is requested and the screen keeps its
            // initial state.
            if (null != blockBean) {
                // The nickname gets an "@" prefix, and only that part is colored: a five-character
                // nickname gives a name of length 6, so the span covers characters 0 to 5 and
                // leaves the suffix uncolored.
                String name = "@" + blockBean.getNickName();
                String history = getString(StringRes.block_history_suffix);
                int i = name.length();
                SpannableString s = new SpannableString(name + history);
                s.setSpan(new ForegroundColorSpan(AppContextHolder.getContext().getResources().getColor(ColorRes.color_cb9a66)),
                        0,
                        i,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameText.setText(s);
                viewModel.setUserId(blockBean.getUserId());
                viewModel.loadNextPage();
                showLoading();
            }
        }
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(CommunityBlockHistoryVM.class);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(IdRes.title_bar);
        refreshLayout = findViewById(IdRes.block_refresh_layout);
        placeholderView = findViewById(IdRes.placeholder_view);
        // Load-more starts disabled, and the observer turns it on only once rows exist.
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);
        initRefresh();
        nameText = findViewById(IdRes.name_text);
        headerLayout = findViewById(IdRes.header_layout);
        recyclerView = findViewById(IdRes.block_recycler_view);
        historyAdapter = new CommunityBlockHistoryAdapter(blockList);
        recyclerView.setAdapter(historyAdapter);
    }

    private void onTitleAction(View view, int action, String extra) {
        // Only title-bar action 2 is handled, by closing the screen; all other actions are
        // ignored.
        if (action == 2) {
            finish();
        }
    }

    @Override
    protected void onViewClick(View view) {
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_sus_w_detail;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * The refresh result arrives through the same historyLiveData observer as a page load.
     */
    @Override
    protected void onRefresh() {
        viewModel.refresh();
    }

    @Override
    protected void onLoadMore() {
        viewModel.loadNextPage();
    }
}
