/*
 * Hosts a three-tab message screen: two MyMessageFragment pages (kinds 0 and 1) for the current
 * user, and a system message page. initViews binds the title bar, tab strip and pager. initData
 * makes the title bar close the screen. initListeners builds the pages and attaches them, so the
 * tabs appear only once initListeners has run. Tab switches are reported to ClickTracker.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.ui.account.fragment.MyMessageFragment;
import com.valnetra.sports.user.ui.account.fragment.MySystemMessageFragment;
import com.flyco.tablayout.SlidingTabLayout;

import app.callback.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class QuestionListActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected void initData() {
        titleBar.setListener((v, position, title) -> {
            onTitleBarAction(v, position, title);
        });
    }

    @Override
    protected void initListeners() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        // Title order must match fragment order: index 0 and 1 are MyMessageFragment kinds 0 and
        // 1, and index 2 is the system page.
        titles.add("赞我的");
        titles.add("评论/回复");
        titles.add("系统");

        // Both message pages receive the current uid as a decimal string.
        fragments.add(MyMessageFragment.newInstance(0, String.valueOf(UserManager.getUid())));
        fragments.add(MyMessageFragment.newInstance(1, String.valueOf(UserManager.getUid())));
        fragments.add(new MySystemMessageFragment());


        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());

        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        tabLayout.setCurrentTab(0);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                ClickTracker.instance.trackTabSwitch();
            }
        });
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(IdRes.title_bar);
        tabLayout = findViewById(IdRes.message_tab_layout);
        viewPager = findViewById(IdRes.message_view_pager);

        setupTabs();
    }

    private void setupTabs() {

    }

    private void onTitleBarAction(View v, int position, String title) {
        // Positions 1 and 2 both close the screen.
        if (position == 2 || position == 1) {
            finish();
        }
    }


    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_my_message;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
