/*
 * Builds a tabbed screen with an optional anchor tab followed by a wallet tab, depending on
 * whether UserManager returns a UserAnchor. onPreInit reads the anchor. initViews sizes the fake
 * status bar, fills titles and fragments in the same order, and binds them to the ViewPager and
 * tab strip. initData only wires the back button. titles and fragments must stay the same length
 * and order, because each tab label is matched to a page by index.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.baselib.data.UserAnchor;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.user.ui.account.fragment.AnchorFragment;
import com.valnetra.sports.user.ui.account.fragment.WalletFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import app.callback.ClickTracker;

import java.util.ArrayList;

import screen.ScreenUtils;

import app.drawables.ColorIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class PubTextWeiboActivity extends SystemBarActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ImageView backButton;
    /**
     * Stays null when the user has no anchor data, which removes the anchor tab; it is read in
     * onPreInit so that initViews can use it.
     */
    private UserAnchor anchor;

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected void initData() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onContentReady() {
        ImmersionBar.with(this).statusBarColor(ColorIds.transparent).titleBarMarginTop(createFragment()).statusBarDarkFont(false).init();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        anchor = UserManager.getUserAnchor();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initViews() {
        View fakeStatusBar = findView(IdRes.status_bar_view);
        // Gives the placeholder view the status bar height, so content begins below the
        // transparent status bar set in onContentReady.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = fakeStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        fakeStatusBar.setLayoutParams(layoutParams);

        backButton = findViewById(IdRes.back_image);
        tabLayout = findViewById(IdRes.tab_layout);
        viewPager = findViewById(IdRes.view_pager);

        // With an anchor there are two tabs: anchor at index 0 and wallet at index 1. Without one,
        // wallet is the only tab and the indicator is made transparent.
        if (anchor != null) {
            titles.add(ResourceUtils.getString(StringIds.tab_anchor));
            AnchorFragment anchorFragment = AnchorFragment.newInstance();
            fragments.add(anchorFragment);
        }else {
            tabLayout.setIndicatorColor(Color.TRANSPARENT);
        }

        titles.add(ResourceUtils.getString(StringIds.tab_wallet));
        // The flag is true exactly when no anchor tab was added.
        WalletFragment walletFragment = WalletFragment.newInstance(anchor == null);
        fragments.add(walletFragment);

        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(),fragments);
        // ViewPager raises a limit below 1 to 1, so the page next to the current one is still kept
        // in memory.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);

        // Labels are matched to pages by index, and the tab library rejects a title array whose
        // length differs from the adapter's page count.
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        tabLayout.setCurrentTab(0);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Only a change of tab is tracked; reselecting the current tab does nothing.
                ClickTracker.instance.trackTabSwitch();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_wallet;
    }
}
