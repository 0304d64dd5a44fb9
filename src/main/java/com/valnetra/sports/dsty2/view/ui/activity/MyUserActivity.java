/*
 * Lets a logged-in user browse matches in two tabs, football and basketball, each a
 * MaterialFootBallSelectFragment inside a ViewPager, and publish once their material status allows
 * it. The status arrives through MaterialMatchSelectVM.statusResult and is kept in materialStatus,
 * which starts at -2 before any value arrives. Depending on that status, the publish button
 * reloads the status, marks the screen published, or sends the user to
 * BindRealInfoInputVerificationCodeActivity. fromPublish records that a publish was requested, so
 * a later status of 1 replays the button tap. Selection events arrive on a LiveEventBus key tied
 * to this instance's hash code.
 */
package com.valnetra.sports.dsty2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.callback.ClickTracker;
import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.common.widget.ScoreInfoTabLayout;
import com.valnetra.sports.dsty1.data.MaterialParams;
import com.valnetra.sports.dsty2.model.entity.FinishMatchEvent;
import com.valnetra.sports.dsty2.model.entity.MaterialMatchSelectParams;
import com.valnetra.sports.dsty2.model.vm.MaterialMatchSelectVM;
import com.valnetra.sports.dsty2.view.ui.fragemnt.MaterialBaseSelectFragment;
import com.valnetra.sports.dsty2.view.ui.fragemnt.MaterialFootBallSelectFragment;
import com.valnetra.sports.dsty2.view.widget.MaterialPublishTipDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import resource.Resource;

import logging.Logger;

import app.imageloader.Navigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import util.OnMultiClickListener;
import storage.SpHelper;

import event.EventRegistry;

public class MyUserActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private ScoreInfoTabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout scrollLayout;
    private ImageView publishButton;
    private MaterialFootBallSelectFragment firstFragment;
    private MaterialFootBallSelectFragment secondFragment;
    private MaterialMatchSelectVM viewModel;
    /**
     * -2 is the value before any status has loaded. 1 allows publishing, -1 makes a publish tap
     * reload the status, and for a logged-in user any other value leads to the verification
     * screen.
     */
    private int materialStatus = -2;
    /**
     * Seeded from the launch params' isPublish flag in initViewModel, and set again by publish
     * taps.
     */
    private boolean fromPublish = false;
    /**
     * Becomes true only after a publish tap while the status is 1; read through isPublished.
     */
    private boolean published;

    /**
     * Tab index 1 maps to the second fragment and any other index to the first, matching the order
     * in which initViews adds the fragments.
     */
    private MaterialBaseSelectFragment getCurrentFragment() {
        return tabLayout.getCurrentTab() == 1
                ? secondFragment : firstFragment;
    }

    /**
     * Returns "" when there is no user or no uid, so status loads are still requested, with an
     * empty id.
     */
    private String getLoginUserId() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            return userInfo.getUid() + "";
        }
        return "";
    }

    private void onFinishMatch(FinishMatchEvent event) {
        if (event != null && event.isFinishMatch()) {
            finish();
        }
    }

    private void showPublishTip() {
        new MaterialPublishTipDialog(this).show();
    }

    public static void start(Activity activity, MaterialMatchSelectParams params) {
        if (activity != null) {
            Intent intent = new Intent(activity, MyUserActivity.class);
            intent.putExtra("params", params);
            // REORDER_TO_FRONT brings an existing instance of this activity forward instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void initListeners() {
        titleBar.setListener(this::onTitleBarAction);
        scrollLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The select area applies the selection on whichever tab is current.
                getCurrentFragment().applySelection();
            }
        });
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Navigator.isLoggedIn()) {
                    Logger.log("0xMaterial/publish", "materialStatus=" + materialStatus);
                    // fromPublish is set before this early return, so the tap is replayed
                    // automatically once the status arrives.
                    if (materialStatus == -1 || materialStatus == -2) {
                        fromPublish = true;
                        viewModel.loadMatches(getLoginUserId());
                        return;
                    } else if (materialStatus == 1) {
                        publishButton.setVisibility(View.GONE);
                        published = true;
                        // Both tabs' bottom bars are refreshed, not only the visible one.
                        firstFragment.updateBottomBar();
                        secondFragment.updateBottomBar();

                        // The tip key includes the user id, so the tip appears at most once per
                        // user through SpHelper.
                        String key = "KEY_MATERIAL_PUBLISH_TIP" + getLoginUserId();
                        if (!SpHelper.getBoolean(key, false)) {
                            showPublishTip();
                            SpHelper.putBoolean(key, true);
                        }
                    } else {
                        BindRealInfoInputVerificationCodeActivity.start(MyUserActivity.this);
                    }
                } else {
                    Navigator.toLogin(MyUserActivity.this);
                }
                // Reached after the login redirect, the published path and the verification path
                // alike.
                fromPublish = true;
            }
        });
        ClickTracker.INSTANCE.track(publishButton);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 change the visibility hints; the page being left gets
                // false and the newly selected one gets true.
                if (position == 0) {
                    firstFragment.setUserVisibleHint(true);
                    secondFragment.setUserVisibleHint(false);
                } else if (position == 1) {
                    firstFragment.setUserVisibleHint(false);
                    secondFragment.setUserVisibleHint(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // After a login, the status is loaded for the newly logged-in user.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                viewModel.loadMatches(getLoginUserId());
            }
        });

        viewModel.statusResult.observe(this, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> resource) {
                materialStatus = resource.getData();
                // With fromPublish set, a status of 1 reruns the publish tap's logic through
                // performClick.
                if (materialStatus == 1 && fromPublish) {
                    publishButton.performClick();
                }
            }
        });

        EventRegistry.register(this, this::onFinishMatch);

        // The key carries this activity's hashCode, so only events posted for this instance
        // arrive. The point's x names the tab, and its y is passed on only when x matches the
        // current page.
        LiveEventBus.get("KEY_MATERIAL_MATCH_ON_SELECT__" + hashCode(), Point.class)
                .observe(this, new Observer<Point>() {
                    @Override
                    public void onChanged(Point point) {
                        if (point == null) {
                            return;
                        }
                        if (point.x == viewPager.getCurrentItem()) {
                            onSelectMaterial(point.y);
                        }
                    }
                });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorRes.transparent)
                .titleBarMarginTop(getTitleBarView())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onRootClick(View v) { }

    @Override
    protected void loadData() {
        // Nothing loads when the user is logged out or when publishing is already allowed.
        if (UserManager.isLogin()) {
            if (materialStatus != 1) {
                viewModel.loadMatches(getLoginUserId());
            }
        }
    }

    @Override
    public void initViewModel() {
        // The launch params decide whether the screen opens as part of a publish request.
        // initListeners dereferences viewModel, so it relies on this method having run first.
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("params");
            if (serializable instanceof MaterialMatchSelectParams) {
                fromPublish = ((MaterialMatchSelectParams) serializable).isPublish();
            }
        }
        viewModel = getViewModel(MaterialMatchSelectVM.class);

    }

    @Override
    protected void initViews() {
        titleBar = (CommonTitleBar) findChildView(IdRes.material_title_bar);

        publishButton = findViewById(IdRes.publish_button);
        tabLayout = findView(IdRes.tab_layout);
        viewPager = findView(IdRes.view_pager);
        scrollLayout = findView(IdRes.select_layout);
        List<Fragment> fragmentList = new ArrayList<>();
        // Both tabs use the same fragment class and differ only by index (0 or 1) and sport type
        // ("1" or "2"). The titles list follows the same order.
        MaterialParams materialParams1 = new MaterialParams();
        materialParams1.setIndex(0);
        materialParams1.setSportType("1");
        MaterialParams materialParams2 = new MaterialParams();
        materialParams2.setIndex(1);
        materialParams2.setSportType("2");
        firstFragment = MaterialFootBallSelectFragment.newInstance(materialParams1);
        secondFragment = MaterialFootBallSelectFragment.newInstance(materialParams2);
        fragmentList.add(firstFragment);
        fragmentList.add(secondFragment);
        List<String> mTitles = new ArrayList<>();
        mTitles.add(getString(StringRes.tab_football));
        mTitles.add(getString(StringRes.tab_basketball));
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragmentList,mTitles);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        tabLayout.setViewPager(viewPager);
        tabLayout.onPageSelected(0);
        tabLayout.setGradientIndicatorDrawable(ResourceHelper.getDrawable(this, ResourceIds.tab_indicator_selected));
        tabLayout.setUnSelectIndicatorDrawable(ResourceHelper.getDrawable(this, ResourceIds.tab_indicator_unselected));
        ClickTracker.INSTANCE.track(tabLayout);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_my_user;
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    public boolean isPublished() {
        return published;
    }

    /**
     * Public entry point that runs loadData and prints any exception instead of throwing it.
     */
    public void refresh() {
        try {
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen reloads the status unless it is still at its initial -2 or is
        // already 1.
        if (materialStatus != 1 && materialStatus != -2) {
            viewModel.loadMatches(getLoginUserId());
        }
    }

    private void onTitleBarAction(View view, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    private void onSelectMaterial(int visibleEventCount) {
    }
}
