/*
 * Builds a tabbed ranking screen. It always has an anchor ranking fragment and a fan ranking
 * fragment, plus a third web tab when AppConfig returns a non-empty world-cup URL. Titles and
 * fragments are collected in two parallel lists, then handed to a fragment state adapter and the
 * sliding tab layout, which opens on the first tab. The header is offset below the status bar,
 * given a background, and one image swings back and forth. The tab and page listeners do nothing.
 */
package com.valnetra.sports.main.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.common.base.H5WebFragment;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.main.liveroom.fragment.LiveRankAnchorFragment;
import com.valnetra.sports.main.liveroom.fragment.LiveRankFansFragment;
import com.flyco.tablayout.SlidingTabLayout;

import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.resources2.LayoutIds;

import java.util.ArrayList;

import config.AppConfig;

import com.flyco.tablayout.listener.OnTabSelectListener;

import statusbar.StatusBarUtils;

public class ProfileBannerImagePreviewActivityV2 extends SystemBarActivity {

    private SlidingTabLayout tabLayout;
    private RelativeLayout headerLayout;
    private ViewPager viewPager;
    /**
     * Parallel lists: title i labels fragment i, so every add to one list must be matched by an
     * add to the other.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> tabFragments = new ArrayList<>();

    /**
     * Rotates around a pivot at the horizontal center of the view's top edge. CycleInterpolator(1)
     * maps progress to a full sine wave, so the 0-to-20 range becomes a swing from 0 to +20, back
     * through 0 to -20, and back to 0 every 2000 ms. The swing repeats indefinitely.
     */
    private static Animation createRotateAnimation() {
        Animation animation = new RotateAnimation(0, 20,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setInterpolator(new CycleInterpolator(1));
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(2000);

        return animation;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dj;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // Pushes this view down by the status bar height through its top margin in the
        // RelativeLayout.
        View statusBarView = findView(ViewIds.gkj);
        int statusBarH = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams statusBarParams =
                (RelativeLayout.LayoutParams) statusBarView.getLayoutParams();
        statusBarParams.topMargin = statusBarH;
        statusBarView.setLayoutParams(statusBarParams);

        findViewById(ViewIds.q6).setOnClickListener(this::onBackClick);
        tabLayout = findViewById(ViewIds.qa);
        viewPager = findViewById(ViewIds.i7);
        com.flyco.tablayout.SlidingTabLayoutFork.setGradientIndicatorDrawable(tabLayout, ResourceIds.iu);

        tabTitles.add("\u4eba\u6c14\u4e3b\u64ad\u699c");
        tabTitles.add("\u58d5\u6c14\u8fbe\u4eba\u699c");
        tabFragments.add(LiveRankAnchorFragment.newInstance());
        tabFragments.add(LiveRankFansFragment.newInstance());
        // The optional tab adds its title and fragment together, which keeps the two lists the
        // same length.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getWorldCupUrl())) {
            tabTitles.add("\u4e16\u754c\u676f\u5927V\u4e3b\u64ad\u699c");
            tabFragments.add(H5WebFragment.newInstance(AppConfig.getInstance().getWorldCupUrl()));
        }

        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(),
                tabFragments);
        viewPager.setAdapter(adapter);
        // The title array is built from tabTitles, so its length matches the adapter's fragment
        // count.
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        tabLayout.setCurrentTab(0);

        ImageView renqizhan = findView(ViewIds.gpj);
        renqizhan.startAnimation(createRotateAnimation());

        headerLayout = findViewById(ViewIds.gp0);
        headerLayout.setBackgroundResource(ResourceIds.gbm);
    }

    @Override
    protected void initListener() {
        // Both listeners are empty; selection is handled entirely by the tab layout and ViewPager
        // wiring above.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * Bound to the q6 view in initView; it closes the screen.
     */
    private void onBackClick(View v) {
        finish();
    }
}
