/*
 * Shows a material list loaded by SubscribeMaterialVM for the user id in params, with an empty
 * state that differs when that user is the logged-in one. The VM gets the id in prepareData and is
 * refreshed by loadData, by retry, by data changes, by a follow change for that user and by a
 * refresh event carrying 111. isCurrentUser compares the page user with the logged-in uid. Its
 * answer decides both the empty text and whether a follow button, inflated into the placeholder's
 * custom area, is shown.
 */
package com.valnetra.sports.dsty2.view.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.data.bean.FollowState;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.MaterialParams;
import com.valnetra.sports.dsty2.model.entity.MaterialData;
import com.valnetra.sports.dsty2.model.vm.SubscribeMaterialVM;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.imageloader.Navigator;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

@Route(path = "/INFORMATION/MaterialSubscribeFragment")
public class MaterialSubscribeFragment extends BaseMaterialListFragment {

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private SubscribeMaterialVM subscribeMaterialVM;
    private Button followButton;

    @Override
    protected void initListeners() {
        super.initListeners();
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        LiveEventBus
                .get("KEY_REFRESH_EVENT_START_XX", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer code) {
                        // Only the code 111 triggers a reload; other codes on this key are
                        // ignored.
                        if (code == 111) {
                            loadData();
                        }
                    }
                });
        //关注状态被改变
        FollowState.registerFollowChangeEvent(this, this::onFollowChanged);

        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the follow page from the current activity; this button is shown only on
                // the logged-in user's own page.
                Navigator.toFollowPage(getActivity(), 0);
            }
        });
    }


    @Override
    protected String getEmptyText() {
        // The empty message depends on whether the page belongs to the logged-in user.
        boolean curUser = isCurrentUser(params.getUserId());
        if (curUser) {
            return getString(StringRes.material_subscribe_empty_mine);
        }
        return getString(StringRes.material_subscribe_empty);
    }

    private void onFollowChanged(FollowState event) {
        // Reloads only when the follow change concerns this page's user.
        if (event != null && params.getUserId().equals(event.getUserId())) {
            loadData();
        }
    }


    @Override
    protected void loadData() {
        showLoading();
        subscribeMaterialVM.refresh();
    }


    @Override
    public void prepareData() {
        super.prepareData();

        subscribeMaterialVM = obtainViewModel(SubscribeMaterialVM.class);
        // The VM needs the page user id before any refresh. loadData and the listeners use
        // subscribeMaterialVM, so this must run before them.
        subscribeMaterialVM.setFocusUserId(params.getUserId());
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById(IdRes.refresh_layout);
        placeholderView = (PlaceholderView) findViewById2(IdRes.placeholder_view);
        LinearLayout customView = placeholderView.findViewById(IdRes.placeholder_custom_container);
        // Attaches the empty-state action layout directly to the placeholder's custom container,
        // which is why btn_follow is looked up in that container rather than in the fragment root.
        LayoutInflater.from(getActivity()).inflate(LayoutRes.layout_subscribe_empty_action, customView, true);
        recyclerView = (RecyclerView) findViewById2(IdRes.recycler_view);
        followButton = customView.findViewById(IdRes.btn_follow);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);

        initRefreshLayout();
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);
        setNoMoreText(getString(StringRes.material_subscribe_no_more));
        // Visibility is set once here, when the views are found. A later login or logout does not
        // change it in this class.
        boolean curUser = isCurrentUser(params.getUserId());
        if (curUser) {
            followButton.setVisibility(View.VISIBLE);
        } else {
            followButton.setVisibility(View.GONE);
        }
    }

    private void onRetryClick(View v) {
        loadData();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public LoadMoreVM<MaterialData> getViewModel() {
        return subscribeMaterialVM;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_material_subscribe;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    public static MaterialSubscribeFragment newInstance(MaterialParams params) {
        MaterialSubscribeFragment fragment = new MaterialSubscribeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onDataChangedEvent(String action, int position) {
        subscribeMaterialVM.refresh();
    }

    private boolean isCurrentUser(String userId) {
        // An empty or null id is never the current user. With no logged-in user, currentUid stays
        // empty and no non-empty id matches. With uid 42, the page id "42" matches while "042"
        // does not.
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        String currentUid = "";
        UserInfo user = UserManager.getUserInfo();
        if (user != null && user.getUid() != null) {
            // Appending to an empty string turns the uid into text, so it compares as a string.
            currentUid = user.getUid() + "";
        }
        return userId.equals(currentUid);
    }

}
