/*
 * Shows the material list for one match and controls a publish button above it. loadData asks
 * MatchMaterialVM for the match detail and the list, and separately asks the author-space API
 * whether the logged-in user is a prophecy author; that answer is kept in isProphecyAuthor and
 * decides where a publish click goes. When the VM reports the detail through matchLiveData,
 * scheduleCountdown shows the button only while the match start is more than five minutes away.
 * After each refresh, the first item's author is compared with the page's anchor, and the result
 * is posted on an event bus.
 */
package com.valnetra.sports.dsty2.view.ui.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.dsty2.model.entity.MaterialData;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishMatch;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishParams;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishSuccessEvent;
import com.valnetra.sports.dsty2.model.vm.MatchMaterialVM;
import com.valnetra.sports.dsty2.view.ui.activity.BindRealInfoInputVerificationCodeActivity;
import com.valnetra.sports.dsty2.view.ui.activity.UserSearchActivity;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialMatchAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import event.RefreshEvent;

import resource.Resource;

import app.imageloader.Navigator;

import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import callback.ApiCallback;

import app.news.api.NewsPersonalApi;

import util.Analytics;
import util.StringUtils;

/**
 * 比赛物料页面
 */
@Route(path = "/MATERIAL/MaterialMatchFragment")
public class MaterialMatchNewFragment extends BaseMaterialListFragment {
    /**
     * Starts false and is set only by a successful author-space response, so a click before that
     * response arrives is routed as for a non-author.
     */
    private boolean isProphecyAuthor = false;
    private SmartRefreshLayout refreshLayout;
    private ImageView publishIcon, tipIcon;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private MatchMaterialVM matchMaterialVM;

    /**
     * Returns the anchor user id for this page, preferring the anchorUserId field over params. It
     * returns null when both are empty, which makes onRefreshResult skip its author check.
     */
    private String getUserId2() {
        String pageUserId = null;
        if (!StringUtils.isEmpty(anchorUserId)) {
            pageUserId = anchorUserId;
        } else if (params != null && !StringUtils.isEmpty(params.getAnchorUserId())) {
            pageUserId = params.getAnchorUserId();
        }
        return pageUserId;
    }


    /**
     * 根据uid查看是否是认证的分析师
     */
    private void loadProphecyAuthorStatus() {
        // The request is sent only when a user is logged in. A failed response leaves
        // isProphecyAuthor unchanged, and any exception thrown while building the request is
        // printed and swallowed.
        try {
            UserInfo user = UserManager.getUserInfo();
            if (user != null) {
                new NewsPersonalApi().getAuthorSpace(user.getUid() + "", new ApiCallback<PersonalInfo>(this) {
                    @Override
                    public void onSuccess(PersonalInfo personalInfo) {
                        if (personalInfo != null) {
                            // Only the value 1 counts as an author; any other value sets the flag
                            // back to false.
                            isProphecyAuthor = personalInfo.getIsProphecyAuthor() == 1 ? true : false;
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scheduleCountdown(String sinceStartText) {
        long matchStartTime = NumberUtils.toLong(sinceStartText);
        // Gives whole minutes until the start, truncated. A start 10 minutes away gives 600000 ms
        // / 1000 / 60 = 10 and shows the button, while 5 min 59 s gives 5 and hides it. A start
        // already in the past gives a negative number and also hides it.
        long minutes = (matchStartTime - System.currentTimeMillis()) / 1000 / 60;
        if (minutes <= 5) {
            publishIcon.setVisibility(View.GONE);
        } else {
            publishIcon.setVisibility(View.VISIBLE);
            // While the button is visible, every score-refresh event recomputes the remaining
            // minutes against the same start time and hides the button once it drops to five or
            // fewer. Nothing here shows it again.
            LiveEventBus
                    .get("KEY_TimeToRefreshScoreData", RefreshEvent.class)
                    .observe(this, (refreshEvent) -> {
                        long minutes2 = (matchStartTime - System.currentTimeMillis()) / 1000 / 60;
                        if (minutes2 <= 5) {
                            publishIcon.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * 点击发布的时候回调
     */
    private void onPublishClick(Activity activity) {
        // There are three outcomes: a guest goes to login, a logged-in non-author goes to the
        // real-info binding screen, and an author opens the user search screen with the current
        // match id and sport type in the publish parameters.
        if (Navigator.isLogin()) {
            if (isProphecyAuthor) {
                MaterialPublishParams materialPublishParams = new MaterialPublishParams();
                materialPublishParams.setMatch(new MaterialPublishMatch(params.getMatchId(), params.getSportType()));
                UserSearchActivity.start(this, materialPublishParams);
            } else {
                BindRealInfoInputVerificationCodeActivity.start(activity);
            }
        } else {
            Navigator.toLogin(activity);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        publishIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity returns null once the fragment is detached, so a click arriving then
                // is dropped.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    onPublishClick(activity);
                }
            }
        });

        tipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.onEvent(Analytics.TrackEvent.MATERIAL_TIP_CLICK);
            }
        });
        //比赛开始倒计时
        matchMaterialVM.matchLiveData.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> Resource) {
                // Only a successful result whose data is true drives the button. The extra is used
                // as the start-time text when it is a String; otherwise an empty string is passed.
                if (Resource.isSuccess() && Resource.getData()) {
                    String breakText = "";
                    Object Object = Resource.getExtra();
                    if (Object != null && Object instanceof String) {
                        breakText = (String) Object;
                    }
                    scheduleCountdown(breakText);
                }
            }
        });
        //通知刷新列表
        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class)
                .observe(this, new Observer<MaterialPublishSuccessEvent>() {
                    @Override
                    public void onChanged(MaterialPublishSuccessEvent successEvent) {
                        // A publish event reloads this list from the first page.
                        matchMaterialVM.refresh();
                    }
                });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo user) {
                        // Login and logout both re-run the author-status query so that publish
                        // routing follows the current account.
                        loadProphecyAuthorStatus();
                    }
                });


        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, new Observer<LogoutEvent>() {
                    @Override
                    public void onChanged(LogoutEvent logoutEvent) {
                        loadProphecyAuthorStatus();
                    }
                });
    }

    @Override
    protected void onRefreshResult(Resource<List<MaterialData>> Resource) {
        // The base handling runs first; the check below then reads whatever the adapter currently
        // holds.
        super.onRefreshResult(Resource);
        String userId = getUserId2();
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        List<MaterialData> list = adapter.getData();
        MaterialData bean = null;
        boolean isCurrentUserPage = false;
        // With an empty list, nothing is posted and the adapter is not given the user id.
        if (ListUtils.getItem(list, 0) != null) {
            bean = ListUtils.getItem(list, 0);
            // This is true only when the first item has an author whose non-empty user id equals
            // the page's anchor id. For example, anchor "42" with first author "42" gives true,
            // and any other author gives false.
            isCurrentUserPage = null != bean && bean.getAuthorVo() != null && !StringUtils.isEmpty(bean.getAuthorVo().getUserId()) && bean.getAuthorVo().getUserId().equals(userId) ? true : isCurrentUserPage;
            //添加当前用户数据给adapter标明话题【发起人】
            adapter.setCurrentUserId(userId);
            //通知首条物料是否由该主播发布
            LiveEventBus.get("KEY_LIVE_MATERIAL_ANCHOR_STATUS", Boolean.class).post(isCurrentUserPage);
        }
    }

    @Override
    protected void loadData() {
        // Runs at start and again from the retry listener, so each retry repeats all three
        // requests: the match detail, the author status and the first page of the list.
        showLoading();
        matchMaterialVM.loadBeforePublishDetail(params.getMatchId());
        loadProphecyAuthorStatus();
        matchMaterialVM.refresh();
    }

    @Override
    public void prepareData() {
        super.prepareData();
        // initListeners and loadData both dereference matchMaterialVM, so this must run before
        // either of them. The VM receives the same params whose match id loadData uses.
        matchMaterialVM = obtainViewModel(MatchMaterialVM.class);
        matchMaterialVM.setParams(params);
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById(IdRes.refresh_layout);
        tipIcon = (ImageView) findViewById2(IdRes.iv_tip);
        publishIcon = (ImageView) findViewById2(IdRes.iv_publish);
        placeholderView = (PlaceholderView) findViewById2(IdRes.placeholder_view);
        recyclerView = (RecyclerView) findViewById2(IdRes.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Assigned to the inherited adapter field that onRefreshResult reads back through getData.
        adapter = new MaterialMatchAdapter();
        recyclerView.setAdapter(adapter);

        initRefreshLayout();
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);
        setNoMoreText(getString(StringRes.material_no_more));
    }

    private void onRetryClick(View v) {
        loadData();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    protected String getEmptyText() {
        return getString(StringRes.material_match_empty);
    }

    @Override
    public LoadMoreVM<MaterialData> getViewModel() {
        return matchMaterialVM;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_material_match;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onDataChangedEvent(String action, int position) {
        // Any data change, whatever its action or position, reloads the whole list instead of
        // updating one row.
        matchMaterialVM.refresh();
    }
}
