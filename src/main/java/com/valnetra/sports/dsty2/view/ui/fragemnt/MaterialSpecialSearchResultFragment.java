/*
 * Runs a user search for the nickname posted on the shared search event and lists the matching
 * users, with follow toggles and links to their profiles. A sticky observer receives the search
 * and the view model delivers results to searchResult. Each outcome is echoed on the result event
 * so the history screen can show or hide its overlay. Follow changes made here are posted
 * globally, and follow changes posted from anywhere are folded back into the listed items.
 */
package com.valnetra.sports.dsty2.view.ui.fragemnt;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.data.bean.FollowState;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty2.model.entity.FocusListBean;
import com.valnetra.sports.dsty2.model.entity.MaterialSpecialSearch;
import com.valnetra.sports.dsty2.model.vm.MaterialSpecialSearchResultVM;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialSpecialSearchResultAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.ClickTracker;

import resource.Resource;

import toast.ToastUtils;

import app.imageloader.Navigator;

import java.util.ArrayList;
import java.util.List;

import app.resources3.IdRes;
import app.resources3.ResourceIds;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import callback.ResultCallback;

/**
 * 诊笔记初始页面搜索后的结果页面
 */
public class MaterialSpecialSearchResultFragment extends BaseFragment {

    private PlaceholderView pageErrorView;
    private MaterialSpecialSearchResultAdapter resultAdapter;
    private MaterialSpecialSearchResultVM viewModel;
    /**
     * Nickname of the latest search, kept so the retry button can run the same query again; it
     * stays null until a search event arrives.
     */
    private String lastNickname;

    public static MaterialSpecialSearchResultFragment newInstance() {
        return new MaterialSpecialSearchResultFragment();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_material_special_search_result;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return pageErrorView;
    }

    @Override
    protected void initListeners() {
        pageErrorView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                viewModel.searchMaterials(lastNickname);
            }
        });
        // Sticky observation delivers the last search posted before this fragment registered, so a
        // search started on the history screen runs here as soon as this page is set up. Events
        // with an empty nickname are ignored.
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).observeSticky(this, new Observer<MaterialSpecialSearch>() {
            @Override
            public void onChanged(MaterialSpecialSearch materialSpecialSearch) {
                if (materialSpecialSearch != null && !TextUtils.isEmpty(materialSpecialSearch.getNickname())) {
                    lastNickname = materialSpecialSearch.getNickname();
                    showLoading();
                    viewModel.searchMaterials(materialSpecialSearch.getNickname());
                }
            }
        });

        viewModel.searchResult.observe(this, new Observer<Resource<List<FocusListBean.FocusBean>>>() {
            @Override
            public void onChanged(Resource<List<FocusListBean.FocusBean>> resource) {
                // Clears the loading state before branching. The empty and failure branches then
                // both switch to the page error view, each with its own image and text.
                showPlaceholderContent();
                if (resource.isSuccess()){
                    // The result event tells the history screen what to show. Success alone means
                    // no matches, success with code -1 and the message means the search failed,
                    // and success false means there are results and its overlay should hide.
                    if (resource.getData() == null || resource.getData().isEmpty()){
                        pageErrorView.setEmptyImage(ResourceIds.ic_search_empty);
                        showError(getString(StringRes.search_result_empty));

                        Resource resource1 = new Resource();
                        resource1.setSuccess(true);
                        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class).post(resource1);
                        return;
                    }
                    resultAdapter.setNewData(resource.getData());
                    Resource resource1 = new Resource();
                    resource1.setSuccess(false);
                    LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__",Resource.class).post(resource1);

                }else {
                    pageErrorView.setEmptyImage(ResourceIds.ic_load_error);
                    showError(resource.getMessage());

                    Resource resource1 = new Resource();
                    resource1.setSuccess(true);
                    resource1.setCode(-1);
                    resource1.setMessage(resource.getMessage());
                    LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class).post(resource1);
                }
            }
        });

        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped user's profile, passing the numeric userId as a string.
                FocusListBean.FocusBean data = (FocusListBean.FocusBean) adapter.getData().get(position);
                if (data == null) {
                    return;
                }
                Navigator.startPersonalInfo(getActivity(), data.userId + "", 3);
            }
        });
        resultAdapter.setOnItemChildClickListener(this::onItemChildClick);

        // Keeps isAttention in step with follow changes posted from anywhere, including by
        // followUser below. Only the first item with the same userId and a different state is
        // updated, items with userId 0 are skipped, and any exception is printed rather than
        // thrown.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                try {
                    if (followState == null || resultAdapter == null) {
                        return;
                    }
                    List<FocusListBean.FocusBean> dataList = resultAdapter.getData();
                    if (dataList == null || dataList.size() <= 0) {
                        return;
                    }
                    int userIdT = 0;
                    for (FocusListBean.FocusBean focusBean : dataList) {
                        if (focusBean == null || focusBean.userId == 0) {
                            continue;
                        }
                        userIdT = NumberUtils.toInt(followState.getUserId());
                        // When this fragment posted the change itself, isAttention already holds
                        // the new state, so this test fails and no second refresh happens.
                        if (focusBean.userId == userIdT && followState.isFollow() != focusBean.isAttention) {
                            focusBean.isAttention = followState.isFollow();
                            resultAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onViewClick(View view) {

    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FocusListBean.FocusBean data = (FocusListBean.FocusBean) adapter.getData().get(position);
        if (data == null) {
            return;
        }
        int viewId = view.getId();
        // The follow button needs a login and sends a logged-out user to the login screen.
        // ClickTracker.record runs before that check, so it runs for logged-out taps too.
        if (viewId == IdRes.follow_layout) {
            ClickTracker.INSTANCE.record();
            if (!UserManager.isLogin()) {
                Navigator.startLogin(getActivity());
            } else {
                toggleFollow(data, position);
            }
        } else if (viewId == IdRes.iv_avatar) {
            Navigator.startPersonalInfo(getActivity(), data.userId + "", 3);
        }
    }

    /**
     * Passes the item's current isAttention as isFollow, so true means the user is already
     * followed and the success path below turns it off.
     */
    private void toggleFollow(FocusListBean.FocusBean data, int position) {
        if (data.isAttention) {
            followUser(true, data, position);
        } else {
            followUser(false, data, position);
        }
    }


    /**
     * isFollow is the state before the request. On success isAttention becomes its opposite, the
     * toast reads unfollow_success for true and follow_success for false, and the new state is
     * posted with the userId as a string. The loading dialog is dismissed on both paths, and a
     * failure toasts the server message, or operation_failed when that is empty.
     */
    private void followUser(boolean isFollow, FocusListBean.FocusBean data, int position) {
        showDefaultLoadingDialog();
        viewModel.loadFocusList(data.userId, isFollow, new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.show(TextUtils.isEmpty(msg) ? getString(StringRes.operation_failed) : msg);
            }

            @Override
            public void onSuccess(Object o) {
                dismissLoadingDialog();
                // Updates data itself and refreshes its row only if it is still in the adapter's
                // list, because a new search may have replaced that list while the request ran.
                data.isAttention = !isFollow;
                int index = resultAdapter.getData().indexOf(data);
                if (index >= 0) {
                    resultAdapter.notifyItemChanged(index);
                }
                if (isFollow) {
                    ToastUtils.show(getString(StringRes.unfollow_success));
                } else {
                    ToastUtils.show(getString(StringRes.follow_success));
                }
                FollowState.postFollowChangeEvent(!isFollow, data.userId + "");
            }
        });
    }



    @Override
    protected void findViews() {
        pageErrorView = findViewById(IdRes.page_placeholder);
        RecyclerView rlt = findViewById(IdRes.recycler_view);
        rlt = findViewById(IdRes.recycler_view);
        resultAdapter = new MaterialSpecialSearchResultAdapter(new ArrayList<>());
        rlt.setAdapter(resultAdapter);
    }

    /**
     * Nothing loads on its own here; the page waits for a search event.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void prepareData() {
        viewModel = getViewModel(MaterialSpecialSearchResultVM.class);
    }
}
