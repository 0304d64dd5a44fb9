/*
 * Shows one ranking list of users chosen by tabIndex, with a week/ten period switch in the tab
 * strip and a rules dialog, all backed by ExpertCelebrityVM. onPreInit maps tabIndex to a rank
 * type. loadData and each period tap clear the list, refresh it with the current rank type and
 * period, and reload the ranking rule. refreshResult replaces the adapter's rows, loadMoreResult
 * appends to them, and ruleLiveData stores the rule the dialog shows. The follow button passes a
 * login check and a one-second debounce before toggleAttention flips the state, while FollowState
 * events keep every row's follow flag in step.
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
import com.valnetra.sports.dsty2.model.entity.MaterialRankRule;
import com.valnetra.sports.dsty2.model.entity.ProphecyListBean;
import com.valnetra.sports.dsty2.model.vm.ExpertCelebrityVM;
import com.valnetra.sports.dsty2.view.ui.adapter.ExpertCelebrityAdapter;
import com.valnetra.sports.dsty2.view.widget.MaterialTabLayout;
import com.valnetra.sports.dsty2.view.widget.RankingRuleDialog;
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

public class ExpertCelebrityFragment extends BaseRefreshFragment {

    private MaterialTabLayout tabLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private ExpertCelebrityVM viewModel;
    private ExpertCelebrityAdapter adapter;
    /**
     * onPreInit sets this on every path of its switch, so this initial value is replaced whenever
     * onPreInit runs.
     */
    private String rankType="RESPONSE";
    /**
     * The tab strip switches this between WEEK and TEN, and each switch reloads the list.
     */
    private String period="WEEK";//时间范围 TEN, WEEK
    /**
     * Read from the arguments in onPreInit with a default of 1. It picks the rank type and is
     * passed to the adapter as its rate type.
     */
    private int tabIndex=1;

    public ExpertCelebrityFragment() {
        adapter=new ExpertCelebrityAdapter(new ArrayList<>());
    }

    /**
     * Holds the last ranking rule that arrived successfully. It is kept when a later response
     * fails or carries no data, and it is handed to the rules dialog as is.
     */
    private MaterialRankRule rankRule;

    /**
     * 清空数据
     */
    private void clearList(){
        // Clears the backing list and redraws at once, so no stale rows stay on screen.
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
        // With no signed-in user or a null uid, the id is compared with an empty string. So only a
        // non-empty id equal to the uid as text returns true; for example, "123" matches uid 123.
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        UserInfo userInfo = UserManager.getUserInfo();
        return userId.equals(userInfo == null || userInfo.getUid() == null ? "" : "" + userInfo.getUid());

    }

    /**
     * The index is stored under "tabIndex" in the arguments Bundle and read back in onPreInit, so
     * it comes back when the fragment is recreated.
     */
    public static ExpertCelebrityFragment newInstance(int tabIndex){
        ExpertCelebrityFragment fragment=new ExpertCelebrityFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("tabIndex",tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Filters are set before the refresh so the request uses the current rank type and period. The
     * list is cleared first so old rows vanish, and the ranking rule is reloaded on every call.
     */
    private void reloadData5() {
        showLoading();
        viewModel.setRankFilters(rankType,period);
        clearList();
        viewModel.refresh();
        viewModel.loadRule("2");
    }

    /**
     * 关注按钮逻辑
     */
    private void toggleAttention(ProphecyListBean.RankingBean item, int position) {

        // A numeric id such as "45" becomes 45. An id that fails to parse leaves 0 and prints the
        // stack trace, and that 0 is what the self-check and the request see.
        int level = 0;
        if (!TextUtils.isEmpty(item.userId)) {
            try {
                level = Integer.parseInt(item.userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isCurrentUser("" + level)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.cannot_follow_self));
            return;
        }
        // Sends the id together with the row's current flag. The reply's flag, not a local toggle,
        // becomes the row's new state, and only that row is redrawn.
        viewModel.toggleAttention(level, item.isAttention, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult result) {
                if (result != null) {
                    List<ProphecyListBean.RankingBean> list = adapter.getData();
                    // The list may have been refreshed or reordered while the request was in
                    // flight, so the tapped row is found by identity and skipped if gone.
                    int index = list.indexOf(item);
                    if (index >= 0) {
                        ProphecyListBean.RankingBean currentItem = list.get(index);
                        currentItem.isAttention = result.isIsAttention();
                        adapter.notifyItemChanged(index);
                        if (result.isIsAttention()) {
                            ToastUtils.show(ResourceUtils.getString(StringRes.follow_success));
                        } else {
                            ToastUtils.show(ResourceUtils.getString(StringRes.unfollow_success));
                        }
                        // Broadcasting lets other screens update the same user. The row already
                        // holds the new flag, so this fragment's own FollowState observer finds no
                        // difference for it.
                        FollowState.postFollowChangeEvent(currentItem.isAttention, "" + item.userId);
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {
                // An empty or null error text is replaced with the generic request-failed string.
                String fallbackMessage = ResourceUtils.getString(StringRes.request_failed);
                ToastUtils.show(TextUtils.isEmpty(error)?fallbackMessage:error);
            }
        });
    }

    @Override
    protected void initRefreshLayout() {
        // Paging is switched off at setup and enabled only once a refresh returns rows. The two
        // listeners forward into onRefresh and onLoadMore.
        if (getRefreshLayout() != null) {
            getRefreshLayout().setRefreshHeader(createHeader());
            getRefreshLayout().setRefreshFooter(createFooter());
            setLoadMoreEnabled(false);
            setRefreshEnabled(true);
            getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    ExpertCelebrityFragment.this.onRefresh();
                }
            });
            getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    ExpertCelebrityFragment.this.onLoadMore();
                }
            });
        }
    }

    @Override
    protected void onRefresh() {
        clearList();
        viewModel.refresh();
        // Enables paging straight away; the refresh result then sets it again from the page it
        // returns.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void initListeners() {
        // Any tab id other than 66 selects WEEK, and 66 selects TEN. Either way the list reloads
        // with the same rank type.
        tabLayout.setItemClickListener(new MaterialTabLayout.ItemClickListener() {
            @Override
            public void onItemClick(View view, int id) {
                ClickTracker.holder.track();
                if (id != 66) {
                    period="WEEK";
                } else {
                    period="TEN";
                }
                reloadData5();
            }
        });
        // Opens the rules dialog with the last rule held, which is still null if no rule has
        // arrived yet.
        tabLayout.addDialogShowListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankingRuleDialog rankingRuleDialog=new RankingRuleDialog(context);
                rankingRuleDialog.showRankingRules(rankRule);
            }
        });
        // Both spinners stop before the Resource is checked, so the indicators always end. Success
        // replaces the rows and keeps paging only if the page has rows; otherwise the no-data
        // message shows.
        viewModel.refreshResult.observe(this, new Observer<Resource<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(Resource<List<ProphecyListBean.RankingBean>> list) {
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                if (list == null) {
                    return;
                }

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
                    // A failed refresh leaves an empty list with paging off and the no-data
                    // message showing.
                    adapter.setNewData(new ArrayList<>());
                    //没有更多数据了
                    getRefreshLayout().setEnableLoadMore(false);
                    showError(ResourceUtils.getString(StringRes.no_data));
                }
            }
        });

        // Appends the next page, or makes it the list if the adapter has none.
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
                        // no-more-data state. Other failures keep the rows and paging unchanged.
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Holds the time of the last accepted follow tap for this listener. It starts at 0, so
            // the first tap always passes.
            private long lastClickTime;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast and the lookup sit inside the try, so a position outside the current
                // list is caught and printed instead of crashing the tap.
                try {
                    ProphecyListBean.RankingBean item = (ProphecyListBean.RankingBean) adapter
                            .getData().get(position);
                    if (item == null) {
                        return;
                    }
                    int vId = view.getId();
                    if (vId == IdRes.rdf) {
                        //跳转专家页面
                        Navigator.openUserPage(getActivity(), "" + item.userId, 3);
                    } else if (vId == IdRes.rd2) {
                        //关注
                        ClickTracker.holder.track();
                        if (UserManager.isLogin()) {
                            // Taps under 1000 ms after the last accepted one are ignored. If a tap
                            // was accepted at t=2000, a tap at t=2500 is dropped and one at t=3000
                            // passes.
                            if (System.currentTimeMillis() - lastClickTime < 1000) {
                                return;
                            }
                            lastClickTime = System.currentTimeMillis();
                            toggleAttention(item, position);
                        } else {
                            // Without a session the tap opens login, and nothing is toggled.
                            Navigator.openLogin(getActivity());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        // A tap on the row itself opens the same user page as the rdf child.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProphecyListBean.RankingBean item = (ProphecyListBean.RankingBean) adapter
                        .getData().get(position);

                if (item == null) return;
                Navigator.openUserPage(getActivity(), "" + item.userId, 3);
            }
        });
        // When any screen posts a follow change, each row with that user id takes the new flag.
        // The list redraws once, and only when some row really changed.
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
        // A failed or null response leaves the stored rule alone, and a success with null data
        // keeps the old rule. The rules entry in the tab strip is shown only while a rule is held.
        viewModel.ruleLiveData.observe(this, new androidx.lifecycle.Observer<Resource<MaterialRankRule>>() {
            @Override
            public void onChanged(Resource<MaterialRankRule> materialRankRuleResource) {
                if(materialRankRuleResource==null||!materialRankRuleResource.isSuccess()){
                    return;
                }
                MaterialRankRule materialRankRule=materialRankRuleResource.getData();
                if(materialRankRule!=null){
                    rankRule=materialRankRule;
                }
                tabLayout.setDialogVisible(rankRule!=null);
            }
        });
    }

    @Override
    protected void onPreInit() {
        // Missing arguments or a missing key leave tabIndex at 1.
        if(getArguments()!=null){
            tabIndex=getArguments().getInt("tabIndex",1);
        }
        // Maps the tab to a rank type: 1 gives WIN, 3 gives STREAK, and anything else, for example
        // 2, gives RESPONSE.
        switch (tabIndex){
            //胜率
            case 1:
                rankType="WIN";
                break;
            //连胜
            case 3:
                rankType="STREAK";
                break;
            //响应
                default:
                    rankType="RESPONSE";
        }
    }

    @Override
    protected void findViews() {
        tabLayout = findViewById2(IdRes.tab_layout);
        refreshLayout = findViewById2(IdRes.refresh_layout);
        // initRefreshLayout runs after these and turns load more off again, so paging waits for a
        // refresh that returns rows.
        setPullRefreshEnabled(true);
        setLoadMoreEnabled(true);
        initRefreshLayout();
        recyclerView = findViewById2(IdRes.recycler_view);
        // The adapter gets tabIndex before it is attached, so its first bind already uses this
        // tab's rate type.
        adapter.setRateType(tabIndex);
        recyclerView.setAdapter(adapter);
        placeholderView = findViewById2(IdRes.placeholder_view);
        // Only day mode sets the fixed placeholder background colour.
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
        reloadData5();
    }

    /**
     * viewModel is dereferenced in loadData, onRefresh, onLoadMore and initListeners, so it has to
     * be set before them.
     */
    @Override
    public void prepareData() {
        viewModel = getViewModel(ExpertCelebrityVM.class);
    }

    @Override
    protected void onViewClick(View v) {

    }


}
