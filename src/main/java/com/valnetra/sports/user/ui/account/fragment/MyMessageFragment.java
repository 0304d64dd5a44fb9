/*
 * Shows a paged list of messages of one type for one user, which MyMessageVM loads. The base
 * fragment drives the list: requestData and loadMoreData ask the view model for pages, and
 * onMessagesLoaded and onMoreMessagesLoaded either replace or extend the adapter's rows. The
 * message type and user id come from the arguments and go both to the view model and to
 * MyMessageAdapter. Tapping a message's content opens a detail screen through ARouter routes
 * chosen by the message's type and media type.
 */
package com.valnetra.sports.user.ui.account.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRcvFragment;
import com.valnetra.sports.user.data.MessageInfo;
import com.valnetra.sports.user.ui.account.adapter.MyMessageAdapter;
import com.valnetra.sports.user.ui.presenter.MyMessageVM;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import app.drawables.IdRes;

import router.ARouterHelper;

public class MyMessageFragment extends BaseRcvFragment {

    /**
     * Placeholder found by the shared IdRes.rc id, and the one returned to the base class from
     * getPlaceholderView.
     */
    private PlaceholderView placeholderView5;
    private MyMessageVM messageVM;
    private int messageType;
    private String userId;

    /**
     * Handles a refresh result. Loading indicators are always finished first, and a null resource
     * changes nothing else.
     */
    private void onMessagesLoaded(Resource<List<MessageInfo.MessageBean>> listResource) {
        showPlaceholderContent();
        getRefreshLayout().finishLoadMore();
        getRefreshLayout().finishRefresh();

        if (listResource == null) {
            return;
        }
        if (listResource.isSuccess()) {
            adapter.setNewData(listResource.getData());
            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
            getRefreshLayout().setEnableLoadMore(hasData);
            // An empty success shows "暂无数据" and leaves load more disabled.
            if (!hasData) {
                showEmpty("暂无数据");
            }
        } else {
            adapter.setNewData(new ArrayList<>());
            getRefreshLayout().setEnableLoadMore(false);
            // Integer.MIN_VALUE selects the error placeholder. Any other failure code shows the
            // empty placeholder with the server message.
            if (listResource.getCode() == Integer.MIN_VALUE) {
                showError(listResource.getMessage());
            } else {
                showEmpty(listResource.getMessage());
            }
        }
    }


    /**
     * Handles a load-more result. A successful page is appended. A failure with Integer.MAX_VALUE
     * marks the list as having no more data, and other failures keep the rows.
     */
    private void onMoreMessagesLoaded(Resource<List<MessageInfo.MessageBean>> listResource) {
        showPlaceholderContent();
        getRefreshLayout().finishLoadMore();
        getRefreshLayout().finishRefresh();
        if (null == listResource) {
            return;
        }
        if (listResource.isSuccess()) {
            if (adapter.getData() == null) {
                adapter.setNewData(listResource.getData());
            } else {
                adapter.getData().addAll(listResource.getData());
                adapter.notifyDataSetChanged();
            }

        } else {
            if (listResource.getCode() == Integer.MAX_VALUE) {
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        }
    }




    /**
     * Stores the message type under "type" and the user id under "userId", the keys that onPreInit
     * reads.
     */
    public static MyMessageFragment newInstance(int messageType, String userId) {
        MyMessageFragment fragment = new MyMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", messageType);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Both results are routed to the handlers above, so the same logic serves the first page
        // and later pages.
        messageVM.refreshResult.observe(this, listResource -> onMessagesLoaded(listResource));

        messageVM.loadMoreResult.observe(this, listResource -> onMoreMessagesLoaded(listResource));
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Bundle bundle = getArguments();
        // getInt returns 0 when "type" is absent. Both fields must be set here before
        // createAdapter and loadData use them.
        messageType = bundle.getInt("type");
        userId = bundle.getString("userId");
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /*
     * 跳转对应详情
     */
    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MessageInfo.MessageBean bean = (MessageInfo.MessageBean) adapter.getItem(position);
        // Only the two content child views lead anywhere. A message of type 2 opens the group
        // dialog by topic id, and that takes priority over media type.
        if (view.getId() == IdRes.qba || view.getId() == IdRes.qbu) {
            int mediaType = bean.getMediaType();
            if (bean.getType() == 2) {
                ARouterHelper.getInstance().build("/INFORMATION/GroupMiddleDialogActivity").withString("topicId", bean.getId()).
                        withBoolean("isToFirst", true).navigation(getContext());
                return;
            }
            // Media type 1 opens the information detail screen. Any other media type opens the
            // favorites route with the same NEWS_ID and IS_REVIEW values.
            if (1 == mediaType) {
                ARouterHelper.getInstance().build("/INFORMATION/InformationDetailActivity").withString("NEWS_ID", bean.getId())
                        .withString("IS_REVIEW", "2").navigation(getContext());
            } else {
                ARouterHelper.getInstance().build("/INFORMATION/MyFavoriteActivity").withString("NEWS_ID", bean.getId())
                        .withString("IS_REVIEW", "2").navigation(getContext());
            }
        }
    }

    @Override
    protected void loadData() {
        // The view model's params are set before the base class's loading runs.
        messageVM.setMessageParams(messageType, userId);
        super.loadData();
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        messageVM = getViewModel(MyMessageVM.class);
    }

    @Override
    protected void findViews() {
        super.findViews();
        placeholderView5 = (PlaceholderView) getViewById(IdRes.rc);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The adapter receives the type and user id that onPreInit read.
        return new MyMessageAdapter(new ArrayList<>(), messageType, userId);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView5;
    }

    @Override
    protected void requestData() {
        messageVM.refresh();
    }

    @Override
    protected void loadMoreData() {
        messageVM.loadMore();
    }
}
