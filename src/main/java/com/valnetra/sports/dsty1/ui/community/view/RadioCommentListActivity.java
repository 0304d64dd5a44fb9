/*
 * A two-tab screen that pages between an info collection list and a post collection list. start
 * passes a tab index in the "INDEXT" extra, and initView reads it with a default of 0. initView
 * then sizes the status bar spacer to the real status bar height, builds titles and fragments in
 * matching order and selects the starting tab. Titles and fragments share index positions, so a
 * new tab has to be appended to both in the same order.
 */
package com.valnetra.sports.dsty1.ui.community.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.dsty1.ui.personal.view.info.InfoZoneCollectionFragmentNew;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import screen.ScreenUtils;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

public class RadioCommentListActivity extends SystemBarActivity {
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ImageView backButton;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * This is the tab opened first: 0 is the info collection tab and 1 is the post collection tab,
     * in the order the fragments are added.
     */
    private int startIndex;

    public static void start(Context context, int index) {
        Intent intent = new Intent(context, RadioCommentListActivity.class);
        intent.putExtra("INDEXT", index);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        // The status bar is transparent with light icons, and the title view gets a top margin of
        // the status bar height so it is not drawn under the bar.
        ImmersionBar.with(this)
                .statusBarColor(ColorRes.transparent)
                .titleBarMarginTop(getTitleView())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onViewClick(View view) {
    }

    @Override
    protected void initView() {
        startIndex = getIntent().getIntExtra("INDEXT", 0);
        View header = findView(IdRes.status_bar_view);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(RadioCommentListActivity.this);
        // The header view is given exactly the status bar height, so the content below it starts
        // under the system bar area.
        ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
        layoutParams.height = statusBarHeight;
        header.setLayoutParams(layoutParams);

        backButton = findViewById(IdRes.back_button);
        tabLayout = findViewById(IdRes.tab_layout);
        viewPager = findViewById(IdRes.view_pager);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titles.add(getString(StringRes.tab_info_collection));
        titles.add(getString(StringRes.tab_post_collection));

        fragments.add(InfoZoneCollectionFragmentNew.newInstance("", true, 0, hashCode()));
        fragments.add(PostIndexCollectionFragment.newInstance());
        BaseFragmentStateAdapter mAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);

        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        // Both the tab strip and the pager are moved to startIndex; the value from the intent is
        // passed on without any range check here.
        tabLayout.setCurrentTab(startIndex);
        viewPager.setCurrentItem(startIndex);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_radio_comment_list;
    }
}
