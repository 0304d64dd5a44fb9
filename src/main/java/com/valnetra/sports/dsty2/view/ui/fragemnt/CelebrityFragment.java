/*
 * Shows a ranking list of users in a pull-to-refresh RecyclerView fed by ExpertCelebrityVM, with
 * an empty rank type and a weekly period. loadData and pull-to-refresh clear the list and ask the
 * view model to refresh. refreshResult replaces the adapter's rows and loadMoreResult appends to
 * them, and both can end paging. The follow button passes a login check and a one-second debounce
 * before toggleAttention asks the view model to flip the state. The adapter's list is the shared
 * state, and FollowState events keep its follow flags in step with changes made elsewhere.
 */
package com.valnetra.sports.dsty2.view.ui.fragemnt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.base.user.bean.AttentionResult;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.data.bean.FollowState;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty2.model.entity.ProphecyListBean;
import com.valnetra.sports.dsty2.model.vm.ExpertCelebrityVM;
import com.valnetra.sports.dsty2.view.ui.adapter.CelebrityAdapter;
import com.valnetra.sports.dsty2.view.widget.MaterialTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.ClickTracker;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.imageloader.Navigator;

import java.util.ArrayList;
import java.util.List;

import skin.SkinManager;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import callback.ResultCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import toast.ToastUtils;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import resource.Resource;

public class CelebrityFragment extends BaseRefreshFragment {

    private MaterialTabLayout tabLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private ExpertCelebrityVM viewModel;
    private CelebrityAdapter adapter;

    /**
     * This class never reassigns it, so every load in reloadData4 passes this same period to
     * setRankFilters.
     */
    private String rankPeriod="WEEK";//时间范围 TEN, WEEK

    /**
     * The adapter is built here, before any view exists, so it is never null when findViews
     * attaches it or initListeners adds listeners to it.
     */
    public CelebrityFragment() {
        adapter=new CelebrityAdapter(new ArrayList<>());
    }


    /**
     * 清空数据
     */
    private void clearList(){
        // Clears the backing list and redraws at once, so the RecyclerView stays in step with it.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 关注userid是否是当前账号id
     *
     * @param userId 待关注的用户id
     */
    private boolean isCurrentUser(String userId) {
        // An empty id never matches. With no signed-in user or a null uid, the id is compared with
        // an empty string, which a non-empty id cannot equal, so the result is false.
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        // The uid is turned into text before the comparison, so an id of "123" matches a uid of
        // 123.
        UserInfo userInfo = UserManager.getUserInfo();
        return userId.equals(userInfo == null || userInfo.getUid() == null ? "" : "" + userInfo.getUid());

    }

    /**
     * The arguments are an empty Bundle, because this list takes no parameters from its caller.
     */
    public static CelebrityFragment newInstance(){
        CelebrityFragment fragment=new CelebrityFragment();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the loading state and sets the filters to an empty rank type and rankPeriod. It then
     * empties the list before refreshing, so old rows do not stay visible while the new page
     * loads.
     */
    private void reloadData4() {
        showLoading();
        viewModel.setRankFilters("",rankPeriod);
        clearList();
        viewModel.refresh();

    }

    /**
     * 关注按钮逻辑
     */
    private void toggleAttention(ProphecyListBean.RankingBean item, int position) {
        // The user id is parsed to an int for the request, so "123" becomes 123. A value that
        // cannot be parsed leaves level at 0 and only prints the stack trace.
        int level = 0;
        if (!TextUtils.isEmpty(item.userId)) {
            try {
                level = Integer.parseInt(item.userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The self-check compares the parsed number back as text. A match with the signed-in uid
        // ends with a toast and sends no request.
        if (isCurrentUser("" + level)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.cannot_follow_self));
            return;
        }
        // The row's current follow flag is sent along with the id. The reply's flag, not a local
        // negation, becomes the row's new state.
        viewModel.toggleAttention(level, item.isAttention, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult result) {
                if (result != null) {
                    List<ProphecyListBean.RankingBean> list = adapter.getData();
                    // The list may have been refreshed or reordered while the request was in
                    // flight, so the row is looked up again and skipped if it is gone.
                    int index = list.indexOf(item);
                    if (!list.isEmpty() && index >= 0) {
                        ProphecyListBean.RankingBean currentItem = list.get(index);
                        currentItem.isAttention = result.isIsAttention();
                        adapter.notifyItemChanged(index);
                        if (result.isIsAttention()) {
                            ToastUtils.show(ResourceUtils.getString(StringRes.follow_success));
                        } else {
                            ToastUtils.show(ResourceUtils.getString(StringRes.unfollow_success));
                        }
                        // Broadcasting through FollowState lets other lists showing the same user
                        // update. The row already holds the new flag, so this fragment's own
                        // observer finds no difference for it.
                        FollowState.postFollowChangeEvent(currentItem.isAttention, "" + item.userId);
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {
                // An empty or null error text falls back to the generic request-failed string.
                String fallbackMessage = ResourceUtils.getString(StringRes.request_failed);
                ToastUtils.show(TextUtils.isEmpty(error)?fallbackMessage:error);
            }
        });
    }

    @Override
    protected void initRefreshLayout() {
        // Paging starts switched off and is turned on only after a refresh returns rows. Both
        // listeners forward into this fragment's onRefresh and onLoadMore.
        if (getRefreshLayout() != null) {
            getRefreshLayout().setRefreshHeader(createHeader());
            getRefreshLayout().setRefreshFooter(createFooter());
            setLoadMoreEnabled(false);
            setRefreshEnabled(true);
            getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    CelebrityFragment.this.onRefresh();
                }
            });
            getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    CelebrityFragment.this.onLoadMore();
                }
            });
        }
    }

    @Override
    protected void onRefresh() {
        // Load more is turned back on at once, and the refreshResult observer later sets it again
        // from what the refresh returned.
        clearList();
        viewModel.refresh();
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void initListeners() {

        // The parameter named list is the whole Resource. Both spinners are stopped before the
        // null check, so the indicators end even when nothing usable arrives.
        viewModel.refreshResult.observe(this, new Observer<Resource<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(Resource<List<ProphecyListBean.RankingBean>> list) {
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                if (list == null) {
                    return;
                }

                // On success the rows are emptied and redrawn, then replaced with the new page. An
                // empty or null page turns paging off and shows the no-data message.
                if (list.isSuccess()) {
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();

                    }
                    adapter.setNewData(list.getData());
                    boolean hasMoreData = adapter.getData() != null && adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(hasMoreData);
                    if (!hasMoreData)
                        showError(ResourceUtils.getString(StringRes.no_data));

                } else {

                    // A failed refresh empties the list, turns paging off and shows the same
                    // no-data message as an empty success.
                    adapter.setNewData(new ArrayList<>());
                    //没有更多数据了
                    getRefreshLayout().setEnableLoadMore(false);
                    showError(ResourceUtils.getString(StringRes.no_data));
                }
            }
        });

        // Appends the next page to the existing rows, or makes it the list when the adapter holds
        // none.
        viewModel.loadMoreResult.observe(this, new Observer<Resource<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(Resource<List<ProphecyListBean.RankingBean>> resource) {
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                if (resource == null) {
                    return;
                }
                if (resource.isSuccess()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(resource.getData());
                    } else {
                        adapter.getData().addAll(resource.getData());
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    //没有更多数据了
                    if (resource.getCode() == Integer.MAX_VALUE) {
                        // Integer.MAX_VALUE is the only failure code that puts the footer into its
                        // no-more-data state. Any other failure just stops the spinner and leaves
                        // the rows and paging as they were.
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        // The row comes from the adapter's current data by position. Any exception, such as a
        // position outside the list, is caught and printed instead of crashing the tap.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    ProphecyListBean.RankingBean item = (ProphecyListBean.RankingBean) adapter
                            .getData().get(position);
                    if (item == null) {
                        return;
                    }
                    int vId = view.getId();
                    // The rdf child opens the user's page, and the rd2 child is the follow button.
                    if (vId == IdRes.rdf) {
                        //跳转专家页面
                        Navigator.openUserPage(getActivity(), "" + item.userId, 3);
                    } else if (vId == IdRes.rd2) {
                        //关注
                        ClickTracker.holder.track();
                        if (UserManager.isLogin()) {
                            // A tap within 1000 ms of the last accepted one is dropped. Since
                            // lastClickTime starts at 0, the first tap always passes. With taps at
                            // t=0 and t=600 ms, only the first is kept, while a tap at t=1200 ms
                            // goes through.
                            if (System.currentTimeMillis() - lastClickTime < 1000) {
                                return;
                            }
                            lastClickTime = System.currentTimeMillis();
                            toggleAttention(item, position);
                        } else {
                            // Signed-out users are sent to login, and nothing is toggled.
                            Navigator.openLogin(getActivity());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // This belongs to the listener instance and only accepted taps update it, so dropped
            // taps do not extend the wait.
            private long lastClickTime;
        });

        // A tap anywhere else on the row opens the same user page as the rdf child.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProphecyListBean.RankingBean item = (ProphecyListBean.RankingBean) adapter
                        .getData().get(position);

                if (item == null) return;
                Navigator.openUserPage(getActivity(), "" + item.userId, 3);
            }
        });
        // Tied to this fragment's lifecycle. When any screen posts a follow change, every row with
        // that user id takes the new flag, and the list is redrawn once.
        FollowState.registerFollowChangeEvent(this, new androidx.lifecycle.Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null || TextUtils.isEmpty(followState.getUserId()) || adapter == null) {
                    return;
                }
                List<ProphecyListBean.RankingBean> list = adapter.getData();
                boolean isChanged = false;
                if (list == null || list.isEmpty()) {
                    return;
                }
                String userId = followState.getUserId();

                for (ProphecyListBean.RankingBean item : list) {
                    if (item == null) {
                        continue;
                    }
                    if (userId.equals(item.getUserId())) {
                        // Rows already in the new state are not counted, so an event that changes
                        // nothing causes no redraw.
                        if (item.isAttention != followState.isFollow()) {
                            isChanged = true;
                            item.setAttention(followState.isFollow());
                        }
                    }

                }
                if (isChanged) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onViewClick(View v) {

    }


    @Override
    protected void findViews() {
        // The tab strip is hidden here, so this list offers no period or rule controls.
        tabLayout = findViewById2(IdRes.tab_layout);
        tabLayout.setVisibility(View.GONE);
        refreshLayout = findViewById2(IdRes.refresh_layout);
        // initRefreshLayout runs after these calls and turns load more off again, so paging stays
        // off until a refresh brings rows.
        setPullRefreshEnabled(true);
        setLoadMoreEnabled(true);
        initRefreshLayout();
        recyclerView = findViewById2(IdRes.recycler_view);

        recyclerView.setAdapter(adapter);
        placeholderView = findViewById2(IdRes.placeholder_view);
        // Only in day mode does the placeholder get a fixed background colour; in night mode it
        // keeps its own.
        if (!SkinManager.getInstance().isNightMode()) {
            placeholderView.setBackgroundColor(getResources().getColor(ColorRes.color_F3F3F3));
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        viewModel.loadMore();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_celebrity_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        reloadData4();
    }

    /**
     * viewModel is dereferenced by loadData, onRefresh, onLoadMore and initListeners, so this must
     * run before any of them.
     */
    @Override
    public void prepareData() {
        viewModel = getViewModel(ExpertCelebrityVM.class);
    }
}
