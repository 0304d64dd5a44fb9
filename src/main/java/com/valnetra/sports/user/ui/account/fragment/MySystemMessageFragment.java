/*
 * Shows the user's system messages in a single list with no pull-to-refresh and no paging.
 * requestData calls requestMessages, which fetches a JSON string from UserRepository, parses it
 * into a list of MySystemMessageInfo and hands it to showMessages. showMessages swaps the
 * adapter's rows and shows a no-data placeholder when the list is empty. Tapping a message opens
 * TransPortraitADActivity with that message.
 */
package com.valnetra.sports.user.ui.account.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRcvFragment;
import com.valnetra.sports.user.data.MySystemMessageInfo;
import com.valnetra.sports.user.ui.account.activity.TransPortraitADActivity;
import com.valnetra.sports.user.ui.account.adapter.MySystemMessageAdapter;

import java.util.ArrayList;
import java.util.List;

import http.ApiTypes;
import http.HttpResponse;

import app.drawables.IdRes;
import app.drawables.StringIds;

import rxhttp.wrapper.utils.GsonUtil;

import repository.UserRepository;

import callback.ApiCallback;

/**
 * 系统消息
 */
public class MySystemMessageFragment extends BaseRcvFragment {

    /**
     * Kept from createAdapter so that showMessages can edit its data list directly.
     */
    private MySystemMessageAdapter messageAdapter;
    private PlaceholderView placeholderView6;
    /**
     * Each fragment instance creates its own repository when it is constructed.
     */
    private UserRepository messageService = new UserRepository();

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MySystemMessageInfo info = (MySystemMessageInfo) adapter.getItem(position);
        TransPortraitADActivity.start(getActivity(), info);
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void loadMoreData() {

    }

    /**
     * The rows are always cleared, even when the new list is null or empty. In that case the g4l
     * no-data placeholder is shown and the list ends up empty.
     */
    public void showMessages(List<MySystemMessageInfo> list) {
        placeholderView6.hideStatus();
        refreshLayout.finishRefresh();
        messageAdapter.getData().clear();
        if (list != null && list.size() > 0) {
            messageAdapter.getData().addAll(list);
        } else {
            placeholderView6.showNoData(ResourceUtils.getString(StringIds.g4l));
        }
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void findViews() {
        super.findViews();
        placeholderView6 = (PlaceholderView) getViewById(IdRes.rc);
        // The list is loaded once, with no pull-to-refresh or automatic loading of more pages.
        setRefreshEnabled(false);
        setAutoLoadMoreEnabled(false);
    }

    private void requestMessages() {
        messageService.getSystemMessages(new ApiCallback<String>(MySystemMessageFragment.this) {
            @Override
            public void onSuccess(String o) {
                dismissLoadingDialog();
                List<MySystemMessageInfo> list = null;
                try {
                    if (!TextUtils.isEmpty(o)) {
                        // The body is parsed as HttpResponse<List<MySystemMessageInfo>>. An empty
                        // body or a null response leaves the list null, and showMessages then
                        // shows the no-data state.
                        HttpResponse<List<MySystemMessageInfo>> rsp = GsonUtil.fromJson(o,
                                ApiTypes.parameterized(HttpResponse.class, List.class, MySystemMessageInfo.class));

                        if (rsp != null) {
                            list = rsp.getData();
                        }
                    }
                    showMessages(list);
                } catch (Exception e) {
                    // A parse failure shows the gp1 message and leaves the earlier rows unchanged.
                    String errorMsg = ResourceUtils.getString(StringIds.gp1);
                    placeholderView6.showNoData(errorMsg);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                dismissLoadingDialog();
                placeholderView6.hideStatus();
                refreshLayout.finishRefresh();
                // A request failure shows the server's error text on the failure placeholder and
                // leaves the earlier rows in place.
                placeholderView6.showFailure(error);
            }
        });
    }

    @Override
    protected void requestData() {
        requestMessages();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        messageAdapter = new MySystemMessageAdapter(new ArrayList<>());
        return messageAdapter;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView6;
    }

}
