/*
 * Shows the anchors the user follows, with a horizontal strip of anchors above the list and a
 * "我的关注(n)" count. AttentionVM supplies paged rows through refreshResult and loadMoreResult, and
 * MyAnchorVM supplies the strip through anchorsResult. initListeners binds all three, and loadData
 * sets the list params before the first refresh. Tapping a row opens that anchor's live room, and
 * tapping the follow button toggles the follow through requestFollow, which updates the row, the
 * count and the strip. Each toggle is posted as a FollowState event tagged with this fragment's
 * hashCode, and events from other pages update the matching rows here.
 */
package com.valnetra.sports.user.ui.account.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import skin.ResourceHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.live.data.entity.AttentionLivingEntity;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.data.bean.FollowState;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.launcher.entity.LiveParams;
import com.valnetra.sports.user.adapter.MyAnchorAttentionListAdapter;
import com.valnetra.sports.user.adapter.MyAnchorsHorAdapter;
import com.valnetra.sports.user.data.AttentionItemData;
import com.valnetra.sports.user.ui.login.LoginActivity;
import com.valnetra.sports.user.ui.presenter.AttentionVM;
import com.valnetra.sports.user.ui.presenter.MyAnchorVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.ClickTracker;

import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import callback.ApiCallback;

import live.LiveRouter;

import resource.Resource;

import toast.ToastUtils;

import util.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播关注
 */
public class MyAnchorAttentionListFragment extends BaseRefreshFragment {

    /**
     * Both view models are obtained in prepareData. initListeners, loadData and onRefresh
     * dereference them, so prepareData has to run before any of these.
     */
    private AttentionVM attentionVM;
    private MyAnchorVM anchorVM;

    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Created in the constructor, so it already exists when findViews attaches it and when
     * initListeners registers its click listeners.
     */
    private MyAnchorAttentionListAdapter adapter;

    //------------------主播-----------
    private RecyclerView anchorsRecyclerView;
    /**
     * Created in initAnchorList and filled only from anchorsResult.
     */
    private MyAnchorsHorAdapter anchorsAdapter;
    // 关注数
    private TextView followCountView, emptyView;
    /**
     * Value shown in followCountView. Each successful refresh sets it from
     * attentionVM.getTotalCount(), and each follow or unfollow moves it by one. The unfollow path
     * never takes it below 0.
     */
    private int followCount = 0;
    /**
     * listType and userId come from the arguments in onPreInit and are passed to
     * attentionVM.setListParams by loadData and by the retry listener.
     */
    private int listType;

    private String userId;

    public MyAnchorAttentionListFragment() {
        adapter = new MyAnchorAttentionListAdapter(new ArrayList<>());
    }

    /**
     * Puts the list type and user id into the arguments, where onPreInit reads them back under the
     * same keys.
     */
    public static MyAnchorAttentionListFragment newInstance(int listType, String userId) {
        MyAnchorAttentionListFragment fragment = new MyAnchorAttentionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    //关注
    private void requestFollow(final boolean isFollow, final AttentionItemData item, final int position) {
        // isFollow is the row's current state, so true sends an unfollow and false sends a follow.
        // Both callbacks dismiss the loading dialog.
        showDefaultLoadingDialog();
        attentionVM.follow(item.getUserId(), isFollow, new ApiCallback(this) {
            @Override
            public void onSuccess(Object data) {
                dismissLoadingDialog();
                List<AttentionItemData> list = adapter.getData();
                // A refresh may have cleared or reloaded the list while the request was pending, so
                // the row is looked up again. A row no longer shown is dropped, and neither the row
                // nor followCount changes.
                int index = list.indexOf(item);
                if (index < 0) {
                    return;
                }
                AttentionItemData dataItem = list.get(index);
                // The row now holds the opposite of the state it had when the request was sent.
                dataItem.setIsAttention(!isFollow);
                // The fan count is held as a string. Unfollowing a row with "5" stores "4". A row
                // with "0" stays at "0" because of the clamp. Following a row with "5" stores "6".
                int fansCount = NumberUtils.toInt(dataItem.getFansCount());
                if (isFollow) {
                    fansCount--;
                    if (fansCount < 0) {
                        fansCount = 0;
                    }
                    dataItem.setFansCount(fansCount + "");
                    ToastUtils.show(ResourceUtils.getString(StringIds.gl3));
                    // followCount is floored at 0, so an unfollow when the shown count is already
                    // 0 leaves it at 0.
                    if (followCount <= 0) {
                        followCount = 0;
                    } else {
                        followCount--;
                    }
                } else {
                    fansCount++;
                    dataItem.setFansCount(fansCount + "");
                    ToastUtils.show(ResourceUtils.getString(StringIds.gly));
                    followCount++;
                }
                followCountView.setText("我的关注(" + followCount + ")");
                // The strip is reloaded because the set of followed anchors has changed.
                anchorVM.loadAnchors();
                adapter.notifyItemChanged(index);
                // The event carries this fragment's hashCode, so the FollowState observer in
                // initListeners ignores it and the row is not changed twice.
                FollowState.postFollowChangeEvent(!isFollow, item.getUserId() + "",
                        MyAnchorAttentionListFragment.this.hashCode());
            }

            @Override
            public void onFailed(int code, String error) {
                dismissLoadingDialog();
                // The failure toast depends on the direction of the request. The row and
                // followCount are left as they were.
                if (isFollow) {
                    ToastUtils.show(ResourceUtils.getString(StringIds.glq));
                } else {
                    ToastUtils.show(ResourceUtils.getString(StringIds.glu));
                }
            }
        });
    }

    private void clearList() {
        // Notifies the adapter only when there were rows to remove.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void initAnchorList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The anchor strip scrolls sideways, unlike the main list.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        anchorsRecyclerView.setLayoutManager(layoutManager);
        anchorsRecyclerView.setBackground(ResourceHelper.getDrawable(anchorsRecyclerView.getContext(),
                DrawableIds.ah));
        anchorsAdapter = new MyAnchorsHorAdapter(new ArrayList<>(), anchorsRecyclerView.getContext());
        anchorsRecyclerView.setAdapter(anchorsAdapter);

    }

    @Override
    protected void initListeners() {
        anchorVM.anchorsResult.observe(this, new Observer<Resource<AttentionLivingEntity>>() {
            @Override
            public void onChanged(Resource<AttentionLivingEntity> listResource) {
                try {
                    if (listResource != null) {
                        // emptyView and the strip always share visibility: both are shown when at
                        // least one anchor came back and hidden otherwise. A null resource, or an
                        // exception such as null data or a null list, clears the strip and hides
                        // both views.
                        if (listResource.getData().getList().size() > 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            anchorsRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            anchorsRecyclerView.setVisibility(View.GONE);
                        }
                        anchorsAdapter.setNewData(listResource.getData().getList());
                    } else {
                        anchorsAdapter.setNewData(null);
                        emptyView.setVisibility(View.GONE);
                        anchorsRecyclerView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    anchorsAdapter.setNewData(null);
                    emptyView.setVisibility(View.GONE);
                    anchorsRecyclerView.setVisibility(View.GONE);
                }
            }
        });

        attentionVM.refreshResult.observe(this, new Observer<Resource<List<AttentionItemData>>>() {
            @Override
            public void onChanged(Resource<List<AttentionItemData>> listResource) {
                // When the activity is finishing, the result is dropped before the refresh and
                // load-more animations are finished.
                if (getActivity().isFinishing()) {
                    return;
                }
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                if (null == listResource) {
                    return;
                }
                if (listResource.isSuccess()) {
                    // Old rows are cleared and notified before setNewData installs the new page.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(listResource.getData());
                    followCount = listResource.getData().size();
                    // The shown count comes from the view model's total count, not from the size
                    // of the page that was just loaded.
                    followCount = attentionVM.getTotalCount();
                    followCountView.setText("我的关注(" + followCount + ")");
                    boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
                    // Load more stays enabled only while the list has rows.
                    getRefreshLayout().setEnableLoadMore(hasData);
                    if (!hasData) {
                        showError(getString(StringIds.la));
                        // With no rows, the error placeholder is shown and followCount is reset to
                        // 0.
                        followCount = 0;
                    }
                } else {
                    // On failure, the rows and the count are reset and load more is turned off.
                    followCount = 0;
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    // A message equal to the gpg string goes to showError. Any other message goes
                    // to showEmpty.
                    if (listResource.getMessage().equals(ResourceUtils.getString(StringIds.gpg))) {
                        showError(listResource.getMessage());
                    } else {
                        showEmpty(listResource.getMessage());
                    }
                }
            }
        });

        attentionVM.loadMoreResult.observe(this, new Observer<Resource<List<AttentionItemData>>>() {
            @Override
            public void onChanged(Resource<List<AttentionItemData>> listResource) {
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                if (null == listResource) {
                    return;
                }
                if (listResource.isSuccess()) {
                    // When the adapter has no backing list, the page becomes its data. Otherwise
                    // the page is appended and the whole list is redrawn.
                    if (adapter.getData() == null) {
                        adapter.setNewData(listResource.getData());
                    } else {
                        adapter.getData().addAll(listResource.getData());
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // Integer.MAX_VALUE marks the list as having no more data. Other failures
                    // leave the loaded rows in place.
                    if (listResource.getCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        //---------------    直播点击-------------
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // A position outside the data, or a row of another type, is caught and leaves entity
            // null, so the tap is ignored.
            AttentionItemData entity = null;
            try {
                entity = (AttentionItemData) baseQuickAdapter.getData().get(position);
            } catch (Exception e) {
            }
            if (entity == null) {
                return;
            }

            if (!TextUtils.isEmpty(entity.getAnchorId())) {
                // A liveStatus of exactly "1" passes "聊天" to LiveParams. Any other value,
                // including null, passes "主播".
                String useName = "1".equals(entity.getLiveStatus()) ? "聊天" : "主播";
                LiveRouter.startLive(getActivity(), new LiveParams(entity.getAnchorId(), useName));
            } else {
                showLongToast(ResourceUtils.getString(StringIds.ed));
            }
        });

        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> handleItemChildClick(baseQuickAdapter, view, position));
        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Retry repeats loadData's list request but does not reload the anchor strip.
                showLoading();
                attentionVM.setListParams(listType, userId);
                attentionVM.refresh();
            }
        });

        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {

                // Null events and events posted by this same fragment are skipped.
                if (followState == null
                        || followState.getPageHashCode() == MyAnchorAttentionListFragment.this.hashCode()) {
                    return;
                }

                List<AttentionItemData> list = adapter.getData();

                String userId = followState.getUserId();
                if (TextUtils.isEmpty(userId)) {
                    return;
                }

                if (list == null || list.isEmpty()) {
                    return;
                }

                for (int i = 0; i < list.size(); i++) {
                    AttentionItemData data = list.get(i);
                    if (data == null) {
                        continue;
                    }
                    // Rows are matched on the user id as a string, and only when their state
                    // differs from the event's state. The loop stops at the first match. For
                    // example, an unfollow event for a row at "3" fans stores "2" and marks it as
                    // not followed.
                    if (userId.equals(data.getUserId() + "")
                            && data.isIsAttention() != followState.isFollow()) {
                        int fansCount = NumberUtils.toInt(data.getFansCount());

                        if (!followState.isFollow()) {
                            fansCount--;
                            if (fansCount < 0) {
                                fansCount = 0;
                            }
                            data.setFansCount(fansCount + "");
                        } else {
                            fansCount++;
                            data.setFansCount(fansCount + "");

                        }
                        data.setIsAttention(followState.isFollow());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
    }

    private void handleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

        AttentionItemData entity = null;
        try {
            entity = (AttentionItemData) baseQuickAdapter.getData().get(position);
        } catch (Exception e) {
        }
        if (entity == null) {
            return;
        }

        // Users who are not logged in are sent to LoginActivity, and no follow request is made.
        if (!UserManager.isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }

        // Only the child with id IdRes.i1 leads to a follow change. Other child views do nothing
        // here.
        if (view.getId() == IdRes.i1) {
            ClickTracker.ATTENTION_CLICK.track();
            onFollowClick(entity, position);
        }


    }

    private void onFollowClick(AttentionItemData data, int position) {
        // Following yourself is blocked with a toast. Unfollowing skips this check.
        final boolean isFollow = data.isIsAttention();
        // 是不是自己 关注自己
        if (!isFollow) {
            String uid = String.valueOf(UserManager.getUid());
            if (data.getUserId().equals(uid)) {
                ToastUtils.show(ResourceUtils.getString(StringIds.gl8));
                return;
            }
        }
        requestFollow(isFollow, data, position);
    }

    @Override
    protected void onLoadMore() {
        // Appends the next page through loadMoreResult.
        attentionVM.loadMore();
    }

    /**
     * Refresh reuses the params set by loadData or by retry. clearList empties the rows and
     * notifies the adapter, and the refresh result then replaces them.
     */
    @Override
    protected void onRefresh() {
        clearList();
        attentionVM.refresh();
        anchorVM.loadAnchors();
        // Re-enables load more. The refresh result may turn it off again if the list comes back
        // empty.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void loadData() {
        showLoading();
        // The params must be set before refresh so that the first page uses this fragment's list
        // type and user.
        attentionVM.setListParams(listType, userId);
        attentionVM.refresh();
        anchorVM.loadAnchors();
    }

    @Override
    public void prepareData() {
        attentionVM = getViewModel(AttentionVM.class);
        anchorVM = getViewModel(MyAnchorVM.class);
    }

    @Override
    protected void findViews() {
        placeholderView = (PlaceholderView) findViewById2(IdRes.rc);
        // The placeholder background is made transparent, so the layout's own background shows
        // through.
        placeholderView.setBgColor(Color.TRANSPARENT);
        refreshLayout = (SmartRefreshLayout) findViewById2(IdRes.qc9);
        recyclerView = (RecyclerView) findViewById2(IdRes.qce);
        recyclerView.setNestedScrollingEnabled(false);
        anchorsRecyclerView = (RecyclerView) findViewById2(IdRes.qcl);
        followCountView = (TextView) findViewById2(IdRes.g3u);
        emptyView = (TextView) findViewById2(IdRes.qc4);
        // The refresh layout is set up before load more is configured. Auto load more is enabled,
        // but load more starts off until a refresh returns rows.
        initRefreshLayout();
        initAnchorList();
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.gok;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        if (getArguments() != null) {
            // A missing "listType" key defaults to 1. With no arguments at all, listType stays 0
            // and userId stays null.
            listType = getArguments().getInt("listType", 1);
            userId = getArguments().getString("userId");
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public boolean isLazyLoad() {
        // Tells the base fragment that this page loads lazily.
        return true;
    }
}
