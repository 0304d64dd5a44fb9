/*
 * Shows the signed-in user's published content as a set of tabs. loadData and the error-retry
 * listener each ask MyPublishVM to load personal info for the current user's uid, but only when a
 * user is signed in. The personalInfoData observer hides loading and then acts on the result: it
 * calls setupTabs with the data, shows the empty state when the data is null, or shows the error
 * state on failure. setupTabs fills the shared fragments and tabTitles lists, one pair per tab,
 * from router paths, and hands them to the ViewPager and SlidingTabLayout. initListeners, loadData
 * and setupTabs use the fields that bindViews and initViewModel set, so those two must run first.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.dsty1.data.AnchorZoneParams;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.dsty1.data.ZoneParams;
import com.valnetra.sports.user.ui.account.activity.vm.MyPublishVM;
import com.flyco.tablayout.SlidingTabLayout;

import app.callback.ClickTracker;

import resource.Resource;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

import util.OnMultiClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class SplashDynamicActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private PlaceholderView placeholderView;
    private RelativeLayout editorLayout;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private MyPublishVM viewModel;
    private CommonFragmentStateAdapter pagerAdapter;
    /**
     * Kept parallel with tabTitles, so index i of each describes the same page. The same list
     * object is reused by every setupTabs call and passed to each new adapter.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> tabTitles = new ArrayList<>();

    /**
     * Builds tabTitles and fragments side by side, so title i labels fragment i. Every branch must
     * add both together. Both lists are cleared first, so each call replaces what earlier calls
     * added.
     */
    private void setupTabs(PersonalInfo info) {
        tabTitles.clear();
        fragments.clear();
        // Anchors, editors and prophecy authors get extra tabs beside the posts tab
        if (info.isAnchor() || info.getIsEditor() != 0 || info.getIsProphecyAuthor() != 0) {
            // The tab container is shown only in this multi-role branch; the plain-user branch
            // hides it.
            editorLayout.setVisibility(View.VISIBLE);
            tabTitles.add("帖子(" + info.getPostCount() + ")");
            // navigation() returns Object, so this route must resolve to a Fragment for the cast
            // and the setArguments call below to work.
            Fragment topicFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/PersonalPostReleaseFragment").navigation();
            Bundle postsBundle = new Bundle();
            // The user id is turned into a String by concatenation, and this activity's hashCode
            // is passed along as the parent hash code.
            postsBundle.putSerializable("params", new ZoneParams().setUserId(info.getUserId() + "").setParentHashCode(this.hashCode()));
            topicFragment.setArguments(postsBundle);
            fragments.add(topicFragment);
            if (info.isAnchor()) {
                tabTitles.add("动态(" + info.getDynamicCount() + ")");
                // The setter chain's result is cast back to AnchorZoneParams, and the anchor tab
                // starts at index 0.
                AnchorZoneParams animeParams = (AnchorZoneParams) new AnchorZoneParams().setAnchorId(info.getAnchorId()).setUserId(info.getUserId() + "").setIndex(0).setParentHashCode(this.hashCode());
                Fragment animeList = (Fragment) ARouter.getInstance().build("/LIVEzone/AnchorDynamicFragment").withSerializable("params", animeParams).navigation();
                fragments.add(animeList);
            }
            // The outer check uses != 0 but these use == 1, so a flag value such as 2 shows the
            // tab container without adding that tab. For example, isEditor 2 with no other role
            // yields only the posts tab.
            if (info.getIsProphecyAuthor() == 1) {
                tabTitles.add("有料(" + info.getInformationCount() + ")");
                // The material tab gets a fresh PersonalInfo that holds only the user id, not the
                // loaded object.
                PersonalInfo pInfo = new PersonalInfo();
                pInfo.setUserId(info.getUserId());
                Fragment materialFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/MaterialPublishFragment").withSerializable("personalInfo", pInfo).navigation();
                fragments.add(materialFragment);
            }
            if (info.getIsEditor() == 1) {
                tabTitles.add("头条(" + info.getArticleCount() + ")");
                // The editor tab's arguments travel through the route as separate extras: the user
                // id as a String, type -1, index 0 and this activity's hashCode.
                Fragment messageFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/InfoZonePublishFragment")
                        .withString("personal_user_id", info.getUserId() + "")
                        .withInt("type", -1)
                        .withInt("index", 0)
                        .withInt("parentHashCode", SplashDynamicActivity.this.hashCode())
                        .navigation();
                fragments.add(messageFragment);
            }
        } else {
            editorLayout.setVisibility(View.GONE);
            tabTitles.add("帖子(" + info.getPostCount() + ")");
            Fragment topicFragment = (Fragment) ARouter.getInstance().build("/INFORMATION/PersonalPostReleaseFragment").navigation();
            Bundle postsBundle = new Bundle();
            postsBundle.putSerializable("params", new ZoneParams().setUserId(info.getUserId() + "").setParentHashCode(this.hashCode()));
            topicFragment.setArguments(postsBundle);
            fragments.add(topicFragment);
        }
        // A new adapter is built on every call, over the same fragments list.
        pagerAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, so every page stays in memory; four tabs give a limit of
        // four.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Titles are passed in list order, which must match fragment order so each label sits over
        // its page.
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Selecting a tab only records a click; reselecting a tab does nothing.
                ClickTracker.TrackerHolder.track();
            }
        });
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initListeners() {
        // Title bar clicks are routed to onTitleBarClick.
        titleBar.setListener((v, type, content) -> onTitleBarClick(v, type, content));
        viewModel.personalInfoData.observe(this, new Observer<Resource<PersonalInfo>>() {
            @Override
            public void onChanged(Resource<PersonalInfo> usernameAlterDataResource) {
                // Loading is hidden before the result is examined, whatever its outcome.
                hideLoading();
                if (usernameAlterDataResource.isSuccess()) {
                    if (usernameAlterDataResource.getData() != null) {
                        PersonalInfo personalInfo = usernameAlterDataResource.getData();
                        setupTabs(personalInfo);
                    } else {
                        showEmpty();
                    }
                } else {
                    // Failures show the error state with an empty message.
                    showError("");
                }
            }
        });
        // Retry repeats loadData's request; with no signed-in user, a tap does nothing.
        setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                UserInfo userInfo = UserManager.getUserInfo();
                if (userInfo != null) {
                    showLoadingDialog();
                    viewModel.loadPersonalInfo(userInfo.getUid());
                }
            }
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
    }

    @Override
    protected void loadData() {
        // Without a signed-in user no request is made, so the tabs are never built.
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            showLoadingDialog();
            viewModel.loadPersonalInfo(userInfo.getUid());
        }
    }

    @Override
    protected void bindViews() {
        titleBar = findViewById(IdRes.title_bar);
        placeholderView = findViewById(IdRes.placeholder_view);
        // The RelativeLayout that setupTabs shows or hides is the tab_container view.
        editorLayout = findViewById(IdRes.tab_container);
        tabLayout = findViewById(IdRes.sliding_tab_layout);
        viewPager = findViewById(IdRes.view_pager);
    }

    private void onTitleBarClick(View v, int type, String content) {
        // Title bar events of type 1 or 2 close the page; other types are ignored.
        if (type == 2 || type == 1) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_splash_dynamic;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(MyPublishVM.class);
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
