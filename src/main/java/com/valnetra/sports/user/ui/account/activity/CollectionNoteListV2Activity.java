/*
 * Routed at /USER/UserCollectionList, this screen shows a tabbed pager of UserCollectionFrament
 * pages for one user. Type 1 builds three tabs (kinds 1, 2, 3) titled 我的收藏; any other type builds
 * two tabs (kinds 4, 5) titled 我的浏览. onPreInit reads type and userId before initViews builds the
 * pager, and initEvents then wires the back button of the title bar found there.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.callback.ClickTracker;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.ui.account.fragment.UserCollectionFrament;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import com.flyco.tablayout.listener.OnTabSelectListener;

@Route(path = "/USER/UserCollectionList")
public class CollectionNoteListV2Activity extends SystemBarActivity {
    CommonTitleBar titleBar;
    private SlidingTabLayout tabLayout;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Defaults to 1 when the "type" extra is absent; only 1 selects the three-tab layout.
     */
    int type;
    /**
     * Defaults to 1L when the "userId" extra is absent, and is passed to every page fragment.
     */
    long userId;
    @Override
    protected void onPreInit() {
        super.onPreInit();
        Intent intent = getIntent();
        type = intent.getIntExtra("type",1);
        userId = intent.getLongExtra("userId",1L);
    }

    private void initVp() {
        tabLayout = findViewById(IdRes.qj2);
        viewPager = findViewById(IdRes.qjx);
        titleBar=findView(IdRes.rj);
        // Titles and fragments are appended in pairs, so tab i labels fragment i. setViewPager
        // expects the title count to equal the page count.
        if(type == 1) {
            titles.add("头条");
            fragments.add(UserCollectionFrament.newInstance(1, userId));
            titles.add("贴子");
            fragments.add(UserCollectionFrament.newInstance(2, userId));
            titles.add("微视频");
            fragments.add(UserCollectionFrament.newInstance(3, userId));
            titleBar.setCenterTitle("我的收藏");
        } else {
            titles.add("头条");
            fragments.add(UserCollectionFrament.newInstance(4, userId));
            titles.add("贴子");
            fragments.add(UserCollectionFrament.newInstance(5, userId));
            titleBar.setCenterTitle("我的浏览");
        }
        BaseFragmentStateAdapter baseFragmentStateAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(baseFragmentStateAdapter);
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Every tab selection records one click through ClickTracker; reselecting the
                // current tab records nothing.
                ClickTracker.TrackerHolder.track();
            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        initVp();
    }

    @Override
    protected void onViewClick(View v) {
    }
    private void onBackClick(View view) {
        finish();
    }
    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initEvents() {
        // titleBar is assigned in initVp, so initViews must run before this or the call fails on
        // null.
        titleBar.getLeftImageButton().setOnClickListener(this::onBackClick);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.gdw;
    }
}
