/*
 * Hosts four ranking pages in a ViewPager with a sliding tab strip. One page is a
 * CelebrityFragment and three are ExpertCelebrityFragment instances for types 1 to 3. Each page's
 * label comes from a string resource or an expert type name with a fixed suffix. The first
 * selected tab comes from the "tabIndex" extra. Header icons are registered with this activity as
 * their click listener, and onContentViewCreated branches on the id of the view it receives.
 * Leaving through onBackPressed posts a refresh signal on LiveEventBus.
 */
package com.valnetra.sports.dsty2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.dsty2.view.ui.fragemnt.CelebrityFragment;
import com.valnetra.sports.dsty2.view.ui.fragemnt.ExpertCelebrityFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.ClickTracker;
import app.imageloader.Navigator;
import resources.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import screen.ScreenUtils;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class GroupOtherShowActivity extends SystemBarActivity{
    /**
     * Page to select first; 0 when the extra is missing.
     */
    private int tabIndex;
    /**
     * titles and fragments are parallel lists: entry i of titles labels fragment i, and both are
     * filled once in bindViews.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * A null activity returns silently instead of starting anything.
     */
    public static void launch(Activity activity, int index) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GroupOtherShowActivity.class);
        intent.putExtra("tabIndex", index);
        activity.startActivity(intent);
    }

    @Override
    protected void setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorRes.transparent)
                .navigationBarColor(getStatusBarColor())
                .statusBarDarkFont(false)
                .init();
    }


    @Override
    protected void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        tabIndex = intent.getIntExtra("tabIndex", 0);
    }

    @Override
    protected void bindViews() {
        // The status bar is transparent, so this spacer view is set to the real status bar height
        // to keep content below it.
        View statusBar = findView(IdRes.status_bar_view);
        int barHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = barHeight;
        statusBar.setLayoutParams(layoutParams);

        findViewById(IdRes.iv_back).setOnClickListener(this);
        findViewById(IdRes.iv_notification_setting).setOnClickListener(this);
        ((ImageView)findViewById(IdRes.iv_search)).setOnClickListener(this);

        // 绑定数据
        SlidingTabLayout mTabLayout = findViewById(IdRes.tab_layout);
        ViewPager mViewPager = findViewById(IdRes.view_pager);

        titles.add(ResourceUtils.getString(StringRes.celebrity_tab_title));
        // Expert titles follow the same order as the type arguments 1, 2 and 3 passed to the
        // fragments below.
        titles.add(ApiConstants.EXPERT_TYPE_ONE_NAME + "榜");
        titles.add(ApiConstants.EXPERT_TYPE_TWO_NAME + "榜");
        titles.add(ApiConstants.EXPERT_TYPE_THREE_NAME + "榜");
        fragments.add(CelebrityFragment.newInstance());
        fragments.add(ExpertCelebrityFragment.newInstance(1));
        fragments.add(ExpertCelebrityFragment.newInstance(2));
        fragments.add(ExpertCelebrityFragment.newInstance(3));

        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);

        // A limit equal to the page count (4) keeps every page alive once created instead of
        // rebuilding it on swipes.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, titles.toArray(new String[0]));
        // Called after setViewPager so the strip already knows its pages.
        mTabLayout.setCurrentTab(tabIndex);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Selecting a different tab notifies the click tracker; reselecting the current
                // tab does nothing.
                ClickTracker.TrackerHolder.onTabReselected();
            }
        });
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        int id = contentView.getId();
        // Back goes through onBackPressed so the refresh signal is posted there too.
        if (IdRes.iv_back == id) {
            onBackPressed();
        } else if (IdRes.iv_notification_setting == id) {
            // Notification settings need a signed-in user; otherwise the login flow is started
            // instead.
            if (Navigator.isLoggedIn()) {
                MsgNotificationSettingActivity.start(mActivity, 103);

            } else {
                Navigator.login(this);
            }
        } else if (IdRes.iv_search == id) {
            HippyDetailActivity.launch(this);
        }
    }

    @Override
    public void onBackPressed() {
        // An empty string is posted on the refresh key on each back press, before the activity is
        // finished.
        LiveEventBus.get("KEY_REFRESH_SUBSCRIBE_ACTIVITY").post("");
        super.onBackPressed();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_group_other_show;
    }

    @Override
    protected void onRetryData() {
    }

    @Override
    public void initViewModel() {
    }
}
