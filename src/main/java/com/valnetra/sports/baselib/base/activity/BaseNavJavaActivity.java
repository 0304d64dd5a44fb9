/*
 * Sets up a screen with a top bar, a placeholder view and one content area, then lets subclasses
 * fill it. initViews looks up the views and applies status and navigation bar colours based on the
 * skin's dark mode. It then configures the toolbar from the hook methods and fills the content
 * area with either an inflated layout or a fragment that carries the intent extras. onContentReady
 * runs last, so subclasses can use the views once they exist.
 */
package com.valnetra.sports.baselib.base.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.AttrRes;
import app.dialog.ColorRes;
import app.dialog.DialogIdRes;
import app.dialog.DrawableRes2;
import app.dialog.LayoutRes;
import app.dialog.StyleRes;

import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;

import skin.SkinManager;

/**
 * Base activity with a toolbar, a placeholder and one content area. The content area is filled
 * either by the fragment from createFragment() or by the layout from getContentLayoutId(). Subclasses
 * steer it only through the hook methods below.
 */
public class BaseNavJavaActivity extends BaseActivity {

    private TextView titleView;

    private FrameLayout contentContainer;

    private Toolbar toolbar;

    private AppBarLayout appBarLayout;

    private PlaceholderView placeholderView;

    /**
     * Set only when getContentLayoutId() returns 0 and createFragment() returns non-null;
     * otherwise it stays null.
     */
    public Fragment fragment;

    private View divider;

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_base_nav;
    }

    /**
     * Shows or hides the app bar and the divider below it together, so the two never disagree.
     */
    protected void setBarsVisible(boolean visible) {
        if (visible) {
            appBarLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            appBarLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Final, so subclasses change this screen only through the hook methods; every branch,
     * including a skipped toolbar, ends in onContentReady().
     */
    @Override
    protected final void initViews() {
        divider = findView(DialogIdRes.nav_divider);
        titleView = findView(DialogIdRes.tv_nav_title);
        contentContainer = findView(DialogIdRes.fl_nav_content);
        toolbar = findView(DialogIdRes.nav_toolbar);
        appBarLayout = findView(DialogIdRes.nav_app_bar);
        placeholderView = findView(DialogIdRes.nav_placeholder);
        View contentRoot = findView(android.R.id.content);
        // Dark mode keeps light status-bar icons and also paints the window content root dark.
        // Light mode leaves the root background unchanged and enables keyboard handling in
        // ImmersionBar.
        if (SkinManager.getInstance().isDarkMode()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .statusBarColor(ColorRes.transparent)
                    .navigationBarColor(ColorRes.color_181920)
                    .init();
            contentRoot.setBackgroundColor(ContextCompat.getColor(this, ColorRes.color_181920));
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .statusBarColor(ColorRes.transparent)
                    .navigationBarColor(ColorRes.white)
                    .keyboardEnable(true)
                    .init();
        }
        // When shouldSkipToolbar() returns true, neither the toolbar nor the content area is set
        // up, and the container keeps whatever the layout declares.
        if (!shouldSkipToolbar()) {
            setBarsVisible(isToolbarVisible());
            if (isToolbarVisible()) {
                setTitleText(getTitleText());
                // The main style also suppresses the back icon below, because the icon is added
                // only for the non-main style.
                int textAppearanceRes = isMainToolbarStyle()
                        ? StyleRes.ToolbarMainTextAppearance
                        : StyleRes.ToolbarTextAppearance;
                toolbar.setTitleTextAppearance(toolbar.getContext(), textAppearanceRes);
                if (showNavigationIcon() && !isMainToolbarStyle()) {
                    if (toolbar != null) {
                        Drawable navigationIcon = DimenUtils.getTintedDrawable(
                                toolbar.getContext(),
                                DrawableRes2.ic_nav_back,
                                AttrRes.toolbarForeground
                        );
                        toolbar.setNavigationIcon(navigationIcon);
                        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
                    }
                }
                // 0 means no menu. The listener returns false for every item, so menu clicks are
                // not consumed here.
                if (getMenuResId() != 0) {
                    toolbar.inflateMenu(getMenuResId());
                    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            return false;
                        }
                    });
                }
            }
            // Clears any views already in the container so the inflated layout or the fragment
            // becomes its only content.
            if (contentContainer.getChildCount() > 0) {
                contentContainer.removeAllViews();
            }
            // A non-zero layout id wins, and createFragment() is consulted only when no layout is
            // given.
            if (getContentLayoutId() == 0) {
                fragment = createFragment();
                if (fragment != null) {
                    // Intent extras reach the fragment as its arguments when it has none.
                    // Otherwise they are merged into its existing bundle, where putAll lets an
                    // extra overwrite an argument with the same key.
                    if (fragment.getArguments() == null && getIntent().getExtras() != null) {
                        fragment.setArguments(getIntent().getExtras());
                    } else if (fragment.getArguments() != null && getIntent().getExtras() != null) {
                        Bundle bundle = fragment.getArguments();
                        bundle.putAll(getIntent().getExtras());
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(DialogIdRes.fl_nav_content, fragment);
                    transaction.commit();
                }
            } else {
                getLayoutInflater().inflate(getContentLayoutId(), contentContainer);
            }
        }
        onContentReady();
    }

    /**
     * Back-icon clicks go to onBackPressedNav(), which does nothing unless a subclass overrides
     * it.
     */
    private void onNavigationClick(View v) {
        onBackPressedNav();
    }

    protected boolean isToolbarVisible() {
        return true;
    }

    protected boolean showNavigationIcon() {
        return true;
    }

    protected boolean shouldSkipToolbar() {
        return false;
    }

    protected boolean isMainToolbarStyle() {
        return false;
    }

    protected int getMenuResId() {
        return 0;
    }

    protected void onContentReady() {
    }

    protected void onBackPressedNav() {
    }

    protected int getContentLayoutId() {
        return 0;
    }

    protected String getTitleText() {
        return "";
    }

    protected Fragment createFragment() {
        return null;
    }

    /**
     * Writes to the separate title TextView, not to the Toolbar's own title.
     */
    protected void setTitleText(String title) {
        titleView.setText(title);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @CallSuper
    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onViewClicked(View view) {

    }
}
